/*
 * Next-button handler on the language picker that ends the first-launch flow.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.aldelia.okgoogleassistantcommand.MainActivity;

import storage.PreferenceStore;

public final class FirstLaunchClickListener implements View.OnClickListener {
    public final LanguageFragment fragment;
    public final PreferenceStore settings;

    public FirstLaunchClickListener(LanguageFragment fragment, PreferenceStore settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor = settings.editor;
        editor.putBoolean("IsFirstTimeLaunch", false);
        // commit writes synchronously, so the flag is already false on disk before the main screen
        // opens, and the splash check sends later launches past the picker.
        editor.commit();
        fragment.startActivity(new Intent(fragment.context, MainActivity.class));
        // Finishing the host activity keeps back from returning to the startup screen.
        fragment.getActivity().finish();
    }
}
