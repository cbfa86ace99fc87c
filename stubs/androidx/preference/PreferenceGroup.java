// Stand-in for androidx.preference.PreferenceGroup: holds child preferences; y() finds one by key.
package androidx.preference;

import java.util.ArrayList;

import prefs.PrefsManager;

public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();

    @Override
    public void k(PrefsManager manager) {
        super.k(manager);
        for (Preference child : children) {
            child.k(manager);
        }
    }

    public Preference y(String key) {
        for (Preference child : children) {
            if (key.equals(child.key)) {
                return child;
            }
        }
        return null;
    }
}
