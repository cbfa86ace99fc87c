/*
 * Base for contracts that turn an input into a launch Intent and turn a result code plus Intent
 * back into an output; by default getSynchronousResult checks the context and gives no immediate
 * result.
 */
package app.activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import util.Utils;

public abstract class ActivityResultContract {
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        Utils.checkParameterNotNull(context, "context");
        return null;
    }

    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);
}
