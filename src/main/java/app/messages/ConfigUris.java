/*
 * Supplies one fixed content URI for the config authority's flags path.
 */
package app.messages;

import android.net.Uri;

public final class ConfigUris {
    public static Uri contentUri() {
        return Uri.parse("content://app.messages.config/flags");
    }
}
