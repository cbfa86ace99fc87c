// Stand-in for androidx.preference.Preference with the members the app uses: notifyChanged()
// redraws the shown entry, onAttachedToHierarchy() attaches it to a manager and onDetached()
// detaches it.
package androidx.preference;

import listeners.PreferenceClickListener;
import prefs.PrefsChangeListener;
import prefs.PrefsManager;

public class Preference {
    public String key;
    public CharSequence title;
    public CharSequence summary;
    public PreferenceClickListener onClickListener;
    public PrefsChangeListener onChangeListener;
    public PrefsManager manager;

    public void notifyChanged() {
        if (manager != null && manager.adapter != null) {
            manager.adapter.notifyDataSetChanged();
        }
    }

    public void onAttachedToHierarchy(PrefsManager manager) {
        this.manager = manager;
    }

    public void onDetached() {
        manager = null;
    }

    public void setSummary(CharSequence summary) {
        // Always redraws; the library skips notifyChanged() when the summary is unchanged.
        this.summary = summary;
        notifyChanged();
    }
}
