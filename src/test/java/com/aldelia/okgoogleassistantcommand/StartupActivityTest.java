/*
 * Robolectric tests of StartupActivity: a fullscreen splash with an animated image, ended by
 * advancing the main looper clock two seconds. While IsFirstTimeLaunch is unset, a
 * LanguageFragment keeps the next button disabled until a language is picked and stored; next then
 * clears the flag and opens MainActivity. With the flag false, the splash leads straight to
 * MainActivity.
 */
package com.aldelia.okgoogleassistantcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.ui.LanguageFragment;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same file the app keeps its settings in; Robolectric gives each test a fresh
     * application, so it starts empty.
     */
    private final SharedPreferences settings = app.getSharedPreferences("settings", 0);

    private StartupActivity launchAndEndSplash() {
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(activity.findViewById(R.id.startupImage).getAnimation());
        // With the paused looper, idleFor moves the clock two seconds ahead and runs the delayed
        // tasks that fall due, ending the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void firstLaunchPicksLanguageThenNextOpensMain() {
        StartupActivity activity = launchAndEndSplash();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frameContainer) instanceof LanguageFragment);
        Button next = activity.findViewById(R.id.btn_next);
        assertFalse(next.isEnabled());

        activity.findViewById(R.id.fr).performClick();
        assertEquals("fr", settings.getString("commandsLanguage", null));
        assertTrue(next.isEnabled());

        next.performClick();
        // getBoolean defaults to true here, so this passes only if next has written false.
        assertFalse(settings.getBoolean("IsFirstTimeLaunch", true));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedPickerStillStoresThePickAndOpensMain() {
        ActivityController<StartupActivity> controller = Robolectric.buildActivity(StartupActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The splash has ended before recreate(), so the rebuilt activity must still offer a
        // working picker.
        StartupActivity activity = controller.recreate().get();
        activity.findViewById(R.id.fr).performClick();
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("fr", settings.getString("commandsLanguage", null));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchOpensMainAndClosesSplash() {
        // commit() writes synchronously, so the flag is in place before the activity is built.
        settings.edit().putBoolean("IsFirstTimeLaunch", false).commit();
        StartupActivity activity = launchAndEndSplash();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
