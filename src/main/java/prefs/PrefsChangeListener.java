/*
 * Veto hook that PrefsFragment consults before it stores a picked list value.
 */
package prefs;

import androidx.preference.Preference;

/**
 * Asked before a preference takes a new value; false keeps the old one.
 */
public interface PrefsChangeListener {
    boolean onPreferenceChange(Preference preference, Object newValue);
}
