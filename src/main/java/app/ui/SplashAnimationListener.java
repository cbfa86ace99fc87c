/*
 * Decides where the app goes once the splash animation ends, by reading the IsFirstTimeLaunch flag
 * that FirstLaunchClickListener clears.
 */
package app.ui;

import android.content.Intent;
import android.view.animation.Animation;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.aldelia.okgoogleassistantcommand.MainActivity;
import com.aldelia.okgoogleassistantcommand.R;
import com.aldelia.okgoogleassistantcommand.StartupActivity;

import storage.PreferenceStore;

public final class SplashAnimationListener implements Animation.AnimationListener {
    public final StartupActivity activity;
    public final PreferenceStore settings;

    public SplashAnimationListener(StartupActivity startupActivity, PreferenceStore settings) {
        this.activity = startupActivity;
        this.settings = settings;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // first launch shows the language picker, later launches go straight to the main screen
        if (settings.preferences.getBoolean("IsFirstTimeLaunch", true)) {
            LanguageFragment languageFragment = new LanguageFragment(activity);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // 1 is the add operation
            transaction.doAddOp(R.id.frameContainer, languageFragment, null, 1);
            String simpleName = LanguageFragment.class.getSimpleName();
            // This is the same guard that addToBackStack applies: a transaction that disallows the
            // back stack throws here instead of being added.
            if (!transaction.mAllowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            // The picker is added to the back stack under its class name, so back pops the picker
            // first instead of closing the activity.
            transaction.mAddToBackStack = true;
            transaction.mName = simpleName;
            // false means state loss is not allowed, so committing after the activity has saved
            // its state throws, as commit() does.
            transaction.commitInternal(false);
        } else {
            // Finishing the startup activity keeps back from returning to the splash screen.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
