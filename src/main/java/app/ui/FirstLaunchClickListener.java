package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.aldelia.okgoogleassistantcommand.MainActivity;

import storage.PreferenceStore;

/**
 * Next button on the language picker: it clears the first-launch flag, then opens the main screen.
 */
public final class FirstLaunchClickListener implements View.OnClickListener {
    public final LanguageFragment fragment;
    public final PreferenceStore settings;

    public FirstLaunchClickListener(LanguageFragment fragment, PreferenceStore settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        LanguageFragment fragment = this.fragment;
        SharedPreferences.Editor edit = (SharedPreferences.Editor) settings.editor;
        // Once this is false, the splash screen skips the picker on later launches.
        edit.putBoolean("IsFirstTimeLaunch", false);
        edit.commit();
        fragment.startActivity(new Intent(fragment.context, MainActivity.class));
        // Finishing the host activity stops Back from returning to the picker.
        fragment.getActivity().finish();
    }
}
