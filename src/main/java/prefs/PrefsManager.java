/*
 * Holds the state that PrefsFragment shares with its subclass: the open "settings" store, the
 * screen being shown and the adapter that bindPreferences last set on the list.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.BaseAdapter;

import androidx.preference.PreferenceScreen;

/**
 * Holds the shown preference screen over the "settings" store, and the adapter that draws it.
 */
public final class PrefsManager {
    public final SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    // set by createPreferences while it inflates a screen
    public boolean noCommit;
    public PreferenceScreen screen;
    public BaseAdapter adapter;

    public PrefsManager(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
