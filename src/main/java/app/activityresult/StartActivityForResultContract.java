/*
 * Launches a caller-supplied Intent unchanged and wraps the returned result code and data Intent
 * in an ActivityResult; createIntent only checks that context and input are non-null.
 */
package app.activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import util.Utils;

public final class StartActivityForResultContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        Intent intent = (Intent) input;
        Utils.checkParameterNotNull(context, "context");
        Utils.checkParameterNotNull(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
