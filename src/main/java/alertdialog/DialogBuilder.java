/*
 * Builds a platform AlertDialog from the fields of its DialogParams. Callers fill params after
 * construction and then call create, which reads them at that moment.
 */
package alertdialog;

import android.app.AlertDialog;
import android.content.Context;

public final class DialogBuilder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        params = new DialogParams(context);
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context);
        // A set view wins, and the layout id is used only when view is null.
        if (params.view != null) {
            builder.setView(params.view);
        } else {
            builder.setView(params.viewLayoutResId);
        }
        builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
        return builder.create();
    }
}
