/*
 * Exercises the two activity-result contracts against an activity that is built but never created,
 * since they need it only as a Context. Grants are set through the shadow application, so one run
 * can check the not-granted and then the all-granted path.
 */
package com.aldelia.okgoogleassistantcommand;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.activityresult.RequestMultiplePermissionsContract;
import app.activityresult.StartActivityForResultContract;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultContractsTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;
    private final RequestMultiplePermissionsContract permissions = new RequestMultiplePermissionsContract();
    private final AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).get();

    @Test
    public void createIntentCarriesTheNamesAndNullContextThrows() {
        Intent intent = permissions.createIntent(activity, new String[]{CAMERA});
        // The intent carries the requested names under the androidx permissions extra. A null
        // context throws with a message that names the parameter.
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", intent.getAction());
        assertArrayEquals(new String[]{CAMERA}, intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"));
        NullPointerException thrown = assertThrows(NullPointerException.class, () -> permissions.createIntent(null, new String[0]));
        assertTrue(thrown.getMessage().contains("context"));
    }

    @Test
    public void synchronousResultIsEmptyAllGrantedOrNull() {
        // Requesting nothing gives an immediate empty result. One permission not yet granted gives
        // null, meaning the request must really be made.
        assertTrue(((Map<?, ?>) permissions.getSynchronousResult(activity, new String[0]).value).isEmpty());
        assertNull(permissions.getSynchronousResult(activity, new String[]{CAMERA}));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, AUDIO);
        // Once both are granted, duplicates collapse and keys keep first-seen order, so {AUDIO,
        // CAMERA, AUDIO} becomes {AUDIO=true, CAMERA=true}.
        Map<?, ?> granted = (Map<?, ?>) permissions.getSynchronousResult(activity, new String[]{AUDIO, CAMERA, AUDIO}).value;
        assertEquals(List.of(AUDIO, CAMERA), new ArrayList<>(granted.keySet()));
        assertEquals(List.of(true, true), new ArrayList<>(granted.values()));
    }

    @Test
    public void parseResultPairsNamesWithGrantsOrGivesEmpty() {
        Intent data = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[]{CAMERA, null, AUDIO, "extra"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[]{0, -1});
        // Null names are dropped before names are paired with grant codes, and names past the end
        // of the codes are ignored. So [CAMERA, null, AUDIO, extra] with [0, -1] gives
        // CAMERA=true, since 0 is PERMISSION_GRANTED, and AUDIO=false.
        Map<?, ?> result = (Map<?, ?>) permissions.parseResult(Activity.RESULT_OK, data);
        assertEquals(List.of(CAMERA, AUDIO), new ArrayList<>(result.keySet()));
        assertEquals(List.of(true, false), new ArrayList<>(result.values()));
        // A non-OK result code, a null intent and an intent without the extras all give an empty
        // map rather than null.
        assertTrue(((Map<?, ?>) permissions.parseResult(Activity.RESULT_CANCELED, data)).isEmpty());
        assertTrue(((Map<?, ?>) permissions.parseResult(Activity.RESULT_OK, null)).isEmpty());
        assertTrue(((Map<?, ?>) permissions.parseResult(Activity.RESULT_OK, new Intent())).isEmpty());
    }

    @Test
    public void startActivityForResultHandsTheIntentBackAndWrapsTheResult() {
        StartActivityForResultContract contract = new StartActivityForResultContract();
        Intent intent = new Intent("some.ACTION");
        // This contract hands the caller's intent back as it is and never answers synchronously;
        // parseResult only wraps the code and intent in an ActivityResult.
        assertSame(intent, contract.createIntent(activity, intent));
        assertNull(contract.getSynchronousResult(activity, intent));
        ActivityResult result = (ActivityResult) contract.parseResult(Activity.RESULT_OK, intent);
        assertEquals(Activity.RESULT_OK, result.resultCode);
        assertSame(intent, result.data);
        assertThrows(NullPointerException.class, () -> contract.createIntent(null, intent));
    }
}
