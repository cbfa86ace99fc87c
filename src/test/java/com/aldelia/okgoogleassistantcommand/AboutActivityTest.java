/*
 * Checks that each about row starts its own intent, using Robolectric's record of started
 * activities.
 */
package com.aldelia.okgoogleassistantcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clicks the row, then takes the oldest started intent the shadow recorded. Each call consumes
     * one, so taps pair with their own intents in order.
     */
    private Intent tap(AboutActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachEntryStartsItsIntent() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("https://policy-site.example/privacy-policy.html", tap(activity, R.id.aboutPrivacy).getDataString());
        // Sharing goes through a chooser whose wrapped intent carries the text, and the test
        // checks only that the text ends with the app's store link.
        Intent chooser = tap(activity, R.id.aboutShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.aldelia.okgoogleassistantcommand"));
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", tap(activity, R.id.aboutDeveloper).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.samplestudio.alexavoicecommands", tap(activity, R.id.aboutOtherApp).getDataString());
    }
}
