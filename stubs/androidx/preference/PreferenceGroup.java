// Stand-in for androidx.preference.PreferenceGroup: holds child preferences; findPreference()
// finds one by key.
package androidx.preference;

import java.util.ArrayList;

import prefs.PrefsManager;

public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();

    @Override
    public void onAttachedToHierarchy(PrefsManager manager) {
        super.onAttachedToHierarchy(manager);
        for (Preference child : children) {
            child.onAttachedToHierarchy(manager);
        }
    }

    public Preference findPreference(String key) {
        // Direct children only; the library also searches nested groups.
        for (Preference child : children) {
            if (key.equals(child.key)) {
                return child;
            }
        }
        return null;
    }
}
