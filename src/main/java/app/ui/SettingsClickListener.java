/*
 * Handles clicks on settings entries, with the action number fixed when the listener is made.
 * Actions 0 to 4 open the about screen, show the version in a toast, open the privacy policy, open
 * the app's store link and start an email to the developer. Action 5 and any other value show an
 * info dialog built from a layout resource, with a single OK button that dismisses it.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

import alertdialog.DialogBuilder;
import alertdialog.DialogParams;

import com.aldelia.okgoogleassistantcommand.AboutActivity;
import com.aldelia.okgoogleassistantcommand.R;
import com.aldelia.okgoogleassistantcommand.SettingsActivity.SettingsFragment;

import listeners.PreferenceClickListener;

public final class SettingsClickListener implements PreferenceClickListener {
    // selects which settings entry was clicked
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onPreferenceClicked(Preference preference) {
        switch (action) {
            case 0:
                fragment.startActivity(new Intent(fragment.getActivity(), AboutActivity.class));
                break;
            case 1:
                // The toast joins the localized version label and the installed version name with
                // a space.
                String version = fragment.getResources().getString(R.string.version), name = util.AppInfo.getVersionName(fragment.context);
                Toast.makeText(fragment.context, version + " " + name, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy-site.example/privacy-policy.html")));
                break;
            case 3:
                String appLink = util.AppInfo.getAppLink(fragment.context);
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
                break;
            case 4:
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@sample-studio.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Regarding Ok Google Voice Commands");
                // The message/rfc822 type limits the chooser to apps that handle email messages.
                emailIntent.setType("message/rfc822");
                fragment.startActivity(Intent.createChooser(emailIntent, "Choose Mail App"));
                break;
            case 5:
                DialogBuilder builder = new DialogBuilder(fragment.getActivity());
                DialogParams params = builder.params;
                // The dialog content comes from the layout id, not from a view object. The two
                // dialog branches differ only in which layout they show.
                params.view = null;
                params.viewLayoutResId = R.layout.layout_use_app;
                params.positiveButtonText = params.context.getText(R.string.ok);
                params.positiveButtonListener = new DismissDialogListener(0);
                Dialog alertDialog = builder.create();
                alertDialog.show();
                break;
            default:
                builder = new DialogBuilder(fragment.getActivity());
                params = builder.params;
                params.view = null;
                params.viewLayoutResId = R.layout.dialog_use_app;
                params.positiveButtonText = params.context.getText(R.string.ok);
                params.positiveButtonListener = new DismissDialogListener(1);
                Dialog dialog = builder.create();
                dialog.show();
                break;
        }
    }
}
