/*
 * Callback that PrefsFragment runs when a preference row is tapped, after any list choices have
 * opened.
 */
package listeners;

import androidx.preference.Preference;

public interface PreferenceClickListener {
    void onPreferenceClicked(Preference preference);
}
