/*
 * Plain mutable holder that DialogBuilder.create reads. Only context is fixed at construction;
 * every other field stays null or zero until a caller sets it.
 */
package alertdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * What DialogBuilder puts into its dialog: a view, or else the layout viewLayoutResId, and the
 * positive button.
 */
public final class DialogParams {
    public final Context context;
    public View view;
    public int viewLayoutResId;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
