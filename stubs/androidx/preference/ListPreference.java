// Stand-in for androidx.preference.ListPreference: a choice among entries, each stored as its
// entry value; attaching it reads the value kept under its key.
package androidx.preference;

import prefs.PrefsManager;

public final class ListPreference extends Preference {
    public CharSequence[] entries;
    public CharSequence[] entryValues;
    public String value;

    @Override
    public void onAttachedToHierarchy(PrefsManager manager) {
        super.onAttachedToHierarchy(manager);
        // No default value is applied: an unset key leaves value null.
        value = manager.preferences.getString(key, null);
    }
}
