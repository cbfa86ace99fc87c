/*
 * Robolectric tests that drive SettingsActivity through the ListView of its settings fragment,
 * whose adapter items are Preference objects. position() turns a preference key into a row;
 * summary() renders that row to read its summary line, and tap() clicks it to get the Intent it
 * started.
 */
package com.aldelia.okgoogleassistantcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static ListView open() {
        return list(Robolectric.buildActivity(SettingsActivity.class).setup().get());
    }

    private static ListView list(SettingsActivity activity) {
        // Runs what is queued on the paused main looper first, so work posted during setup is done
        // before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) activity.getFragmentManager().findFragmentById(R.id.settings).getView();
    }

    private static int position(ListView list, String key) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (key.equals(((Preference) list.getAdapter().getItem(i)).key)) {
                return i;
            }
        }
        // No row has the key, so the test fails naming it rather than going on with -1.
        throw new AssertionError(key);
    }

    private static String summary(ListView list, String key) {
        // A null convertView asks the adapter for a fresh row, so no text left in a recycled view
        // is read.
        View row = list.getAdapter().getView(position(list, key), null, list);
        return ((TextView) row.findViewById(android.R.id.text2)).getText().toString();
    }

    private Intent tap(ListView list, String key) {
        list.performItemClick(null, position(list, key), 0);
        // Removes and returns the next Intent Robolectric recorded as started, or null when none
        // is queued.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void showsTheLanguageAndVersionSummaries() {
        ListView list = open();
        assertEquals("Commands are listed in English", summary(list, "commandsLanguage"));
        assertEquals("Version 1.0", summary(list, "app_version"));
    }

    @Test
    public void recreatedScreenShowsTheLanguageSummary() {
        // The summary must also be set on the instance that recreate() builds.
        ListView list = list(Robolectric.buildActivity(SettingsActivity.class).setup().recreate().get());
        assertEquals("Commands are listed in English", summary(list, "commandsLanguage"));
    }

    @Test
    public void pickingALanguageStoresItNamesItAndTheMainScreenListsIt() {
        // Set up before the change, so an already open main screen must show French titles after
        // it pauses and resumes.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ListView list = open();
        tap(list, "commandsLanguage");
        // Index 6 is the seventh list item, which the assertions below require to be French,
        // stored as fr.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fr", app.getSharedPreferences("settings", 0).getString("commandsLanguage", null));
        assertEquals("Commands are listed in French (Français)", summary(list, "commandsLanguage"));
        main.pause().resume();
        assertEquals(List.of("Alarmes et minuteurs", "Météo"), MainActivityTest.titles(main.get()));
    }

    @Test
    public void eachEntryDoesItsJob() {
        ListView list = open();
        assertEquals(AboutActivity.class.getName(), tap(list, "about_app").getComponent().getClassName());
        tap(list, "app_version");
        assertEquals("Version 1.0", ShadowToast.getTextOfLatestToast());
        assertEquals("https://policy-site.example/privacy-policy.html", tap(list, "privacyPolicy").getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.aldelia.okgoogleassistantcommand", tap(list, "rateUs").getDataString());
        Intent chooser = tap(list, "contact");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // contact starts a chooser, so the type is read from the Intent it wraps; message/rfc822
        // is the MIME type of an email message.
        assertEquals("message/rfc822", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        // Each pair is a preference key and the opening words of the text its dialog shows.
        String[][] dialogs = {{"use_app", "Open a group"}, {"app_lang_change", "To speak the commands"}};
        for (String[] keyAndText : dialogs) {
            tap(list, keyAndText[0]);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // The message is the first child of the dialog's custom view.
            TextView text = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
            assertTrue(text.getText().toString().startsWith(keyAndText[1]));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The positive button only posts the dismissal to the main looper, so the dialog keeps
            // showing until the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }
}
