package com.aldelia.okgoogleassistantcommand;

import prefs.PrefsChangeListener;

/**
 * Change listener for the commandsLanguage preference; it keeps the fragment that created it.
 */
public final class CommandsLanguageListener implements PrefsChangeListener {
    public final SettingsActivity.SettingsFragment fragment;

    public CommandsLanguageListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
