/*
 * Opens the private "settings" SharedPreferences, the same store PrefsManager opens, and creates
 * its editor once, at construction.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's "settings" store, with one editor shared by everyone who holds this object.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
