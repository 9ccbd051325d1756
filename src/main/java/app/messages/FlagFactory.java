/*
 * Holds a base content URI and creates flags bound to it, so each flag's lookup URI is this base
 * plus the flag's name.
 */
package app.messages;

import android.net.Uri;

public final class FlagFactory {
    public final Uri uri;

    public FlagFactory(Uri uri, boolean first, boolean second) {
        this.uri = uri;
    }

    public final ConfigFlag createFlag(String name, boolean defaultValue) {
        return new ConfigFlag(this, name, defaultValue);
    }
}
