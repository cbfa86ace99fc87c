package com.aldelia.okgoogleassistantcommand;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import prefs.PrefsChangeListener;

/**
 * Change listener for the commandsLanguage preference; it keeps the fragment that created it.
 */
public final class CommandsLanguageListener implements PrefsChangeListener {
    public final SettingsActivity.SettingsFragment fragment;

    public CommandsLanguageListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Stores the picked code as commandsLanguage, then rebuilds the screen so that the summary
     * names the new language.
     */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SharedPreferences.Editor editor = fragment.helper.editor;
        editor.putString("commandsLanguage", (String) newValue);
        editor.commit();
        fragment.createPreferences(null);
        return true;
    }
}
