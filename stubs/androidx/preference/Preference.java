// Stand-in for androidx.preference.Preference with the shortened members the app uses: j is the
// summary, h the click listener, g the change listener; h() redraws the shown entry, k() attaches
// it to a manager, n() detaches it, v() sets the summary.
package androidx.preference;

import listeners.PreferenceClickListener;
import prefs.PrefsChangeListener;
import prefs.PrefsManager;

public class Preference {
    public String key;
    public CharSequence title;
    public CharSequence j;
    public PreferenceClickListener h;
    public PrefsChangeListener g;
    public PrefsManager manager;

    public void h() {
        if (manager != null && manager.adapter != null) {
            manager.adapter.notifyDataSetChanged();
        }
    }

    public void k(PrefsManager manager) {
        this.manager = manager;
    }

    public void n() {
        manager = null;
    }

    public void v(CharSequence summary) {
        j = summary;
        h();
    }
}
