/*
 * Handles clicks on the about screen, where the action number given at construction picks one of
 * four outcomes. 0 opens the privacy policy page in a browser, 1 shares a promotional text, 2
 * opens the developer's store page, and any other value opens another app's store page. Each
 * outcome starts an activity from the stored AboutActivity.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.aldelia.okgoogleassistantcommand.AboutActivity;

public final class AboutClickListener implements View.OnClickListener {
    // selects the link to open or the text to share
    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy-site.example/privacy-policy.html")));
                break;
            case 1:

                // The app link comes last in the text, so trim leaves it intact, because trim only
                // strips leading and trailing whitespace.
                String shareBody = "Want to perform some actions with Google Assistant?\n" +
                        "Here are the List of Google Assistant Commands that will help you to perform actions with your smartphone,Google Home and etc;\n\n" +
                        "Please find the Link below: \n\n" + util.AppInfo.getAppLink(activity.getApplicationContext());

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody.trim());
                sharingIntent.setType("text/plain");
                // Wrapping the share intent in a chooser shows the app picker on every share
                // instead of reusing a default app.
                activity.startActivity(Intent.createChooser(sharingIntent, "Share the \u2764 "));
                break;
            case 2:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                break;
            default:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.alexavoicecommands")));
                break;
        }
    }
}
