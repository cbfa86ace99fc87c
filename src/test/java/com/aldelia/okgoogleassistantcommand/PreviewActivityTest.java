/*
 * Drives PreviewActivity under Robolectric with one fixed group of two features. It checks the
 * rows the activity builds, the speech engines tied to command lists, the three icons on each
 * command and the rewarded-ad cycle. Time-based behaviour is tested by advancing the paused main
 * looper's clock, so no test waits in real time.
 */
package com.aldelia.okgoogleassistantcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    private static final String ASSISTANT_STORE_PAGE = "https://play.google.com/store/apps/details?id=com.google.android.apps.googleassistant";
    private final Application app = RuntimeEnvironment.getApplication();

    private PreviewActivity open() {
        return start().get();
    }

    /**
     * Each COMMANDLIST entry is a feature name followed by its commands, separated by '+'. Idling
     * after setup runs the two ad runnables that onCreate posted.
     */
    private ActivityController<PreviewActivity> start() {
        Intent intent = new Intent(app, PreviewActivity.class)
                .putExtra("Title", "Alarms and timers")
                .putStringArrayListExtra("FEATURETIP", new ArrayList<>(List.of("Say it clearly.")))
                .putStringArrayListExtra("COMMANDLIST", new ArrayList<>(List.of(
                        "Alarms+Set an alarm for 7 AM+Cancel my alarm", "Timers+Set a timer for 10 minutes")));
        ActivityController<PreviewActivity> controller = Robolectric.buildActivity(PreviewActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static View featureRow(PreviewActivity activity, int position) {
        ListView features = activity.findViewById(R.id.featureList);
        // Asks the adapter for a new row with no view to reuse, so every call builds a fresh row
        // with its own command list and speech engine.
        return features.getAdapter().getView(position, null, features);
    }

    @Test
    public void showsTitleTipsAndEachFeatureWithItsCommands() {
        PreviewActivity activity = open();
        assertEquals("Alarms and timers", ((TextView) activity.findViewById(R.id.previewTitle)).getText().toString());
        assertEquals("Say it clearly.", ((TextView) activity.findViewById(R.id.featureTips)).getText().toString());
        View alarms = featureRow(activity, 0);
        assertEquals("Alarms", ((TextView) alarms.findViewById(R.id.featureName)).getText().toString());
        ViewGroup commands = alarms.findViewById(R.id.commandView);
        assertEquals(2, commands.getChildCount());
        assertEquals("Cancel my alarm", ((TextView) commands.getChildAt(1).findViewById(R.id.commands)).getText().toString());
        assertEquals("Timers", ((TextView) featureRow(activity, 1).findViewById(R.id.featureName)).getText().toString());
    }

    @Test
    public void droppedCommandListsShutDownTheirSpeechEngines() {
        ActivityController<PreviewActivity> controller = start();
        // shown is the engine of the row attached during setup. rebound is the engine made by
        // featureRow, whose row is then reused for position 1.
        TextToSpeech shown = ShadowTextToSpeech.getLastTextToSpeechInstance();
        View row = featureRow(controller.get(), 0);
        TextToSpeech rebound = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ListView features = controller.get().findViewById(R.id.featureList);
        features.getAdapter().getView(1, row, features);
        // Rebinding a row shuts down only the engine of the list it replaced. The attached row
        // keeps its engine until destroy runs onDestroy, which drops that row's adapter.
        assertTrue(shadowOf(rebound).isShutdown());
        assertFalse(shadowOf(shown).isShutdown());
        controller.destroy();
        assertTrue(shadowOf(shown).isShutdown());
    }

    @Test
    public void commandIconsStartTheAssistantSpeakAndShare() {
        PreviewActivity activity = open();
        // Takes the first command of the Alarms feature, "Set an alarm for 7 AM".
        View command = ((ViewGroup) featureRow(activity, 0).findViewById(R.id.commandView)).getChildAt(0);

        command.findViewById(R.id.speakCom).performClick();
        // The speak icon starts the voice command action, and the listen icon speaks the command
        // through the latest speech engine.
        assertEquals("android.intent.action.VOICE_COMMAND", shadowOf(app).getNextStartedActivity().getAction());

        command.findViewById(R.id.listenCom).performClick();
        assertEquals("Set an alarm for 7 AM", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        command.findViewById(R.id.shareCom).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text starts with a "Command : " line holding the command and ends with the
        // app's store link.
        assertTrue(text.startsWith("Command : \nSet an alarm for 7 AM"));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.aldelia.okgoogleassistantcommand"));
    }

    @Test
    public void withoutAnAssistantTheSpeakIconOpensItsStorePage() {
        PreviewActivity activity = open();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Page";
        // Only the store page can be resolved, and checkActivities(true) makes a start without a
        // resolver throw. So the voice command fails, and the icon falls back to the page and a
        // toast.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(ASSISTANT_STORE_PAGE)), store);
        shadowOf(app).checkActivities(true);
        featureRow(activity, 0).findViewById(R.id.speakCom).performClick();
        assertEquals(ASSISTANT_STORE_PAGE, shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please install Google Assistant App"));
    }

    @Test
    public void adIsShownOnceLoadedAndReloadedAfterClose() {
        PreviewActivity activity = open();
        // After open, the ad has been shown exactly once and is ready again, so a new load
        // followed the close.
        assertEquals(1, activity.rewardedAd.shows);
        assertTrue(activity.rewardedAd.isReady());
    }

    @Test
    public void loadFailuresRetryAfterDoublingDelaysUpTo64Seconds() {
        PreviewActivity activity = open();
        activity.rewardedAd.failLoads = true;
        activity.rewardedAd.loadAd();
        // Delays double from 2 s and stop growing at 64 s. Each step idles 1 ms short and checks
        // that no retry ran, then idles the last millisecond, when the retry fires, fails again
        // and bumps retryAttempt.
        for (long seconds : new long[]{2, 4, 8, 16, 32, 64, 64}) {
            int attempt = activity.retryAttempt;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 - 1));
            assertEquals(attempt, activity.retryAttempt);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(attempt + 1, activity.retryAttempt);
        }
        activity.rewardedAd.failLoads = false;
        // With loads succeeding again, the pending 64 s retry loads and the counter resets to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(64));
        assertEquals(0, activity.retryAttempt);
    }
}
