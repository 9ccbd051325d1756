/*
 * Reads a boolean setting from a content provider by querying the factory's base URI with the flag
 * name appended, and returns a fixed default when nothing comes back.
 */
package app.messages;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class ConfigFlag {
    public final FlagFactory factory;
    public final String name;
    public final boolean defaultValue;

    public ConfigFlag(FlagFactory factory, String name, boolean defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final boolean get(Context context) {
        Uri uri = Uri.withAppendedPath(factory.uri, name);
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // A null cursor or an empty result falls through to defaultValue. Only the first
            // column of the first row is read, and any text other than "true" (ignoring case)
            // gives false.
            if (cursor != null && cursor.moveToFirst()) {
                return Boolean.parseBoolean(cursor.getString(0));
            }
        }
        return defaultValue;
    }
}
