package app.activityresult;

import android.content.Intent;

import androidx.activity.h_2;
import androidx.fragment.app.l_2;

import util.Utils;

public abstract class ActivityResultContract {
    /**
     * The default null means no result is available without launching the intent from
     * createIntent.
     */
    public l_2 getSynchronousResult(h_2 context, Object input) {
        Utils.checkParameterNotNull(context, "context");
        return null;
    }

    public abstract Intent createIntent(h_2 context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);
}
