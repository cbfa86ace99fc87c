/*
 * Click handler for the three icons on a command row. All three actions go through one holder, so
 * each can reach the row adapter's context, speech engine and command list.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

public final class CommandItemClickListener implements View.OnClickListener {

    // 0 opens the assistant, 1 reads the command aloud, else shares it
    public final int action;
    public final CommandViewHolder holder;

    public CommandItemClickListener(CommandViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CommandListAdapter adapter = holder.adapter;
                try {
                    // NEW_TASK is set because the adapter's context need not be an activity. If no
                    // app handles the voice command intent, startActivity throws, and the catch
                    // opens the assistant's store page and shows a prompt instead.
                    adapter.context.startActivity(new Intent("android.intent.action.VOICE_COMMAND").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.googleassistant")));
                    Toast.makeText(adapter.context, "Please install Google Assistant App to use all features of this Application.", Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                // The position is read at click time, not when the listener was made, so a
                // recycled holder reads the command it currently shows.
                String command = (String) holder.adapter.commands.get(holder.getAdapterPosition());
                // QUEUE_FLUSH drops whatever is still being spoken, so tapping another command
                // interrupts the previous one.
                holder.adapter.tts.speak(command, TextToSpeech.QUEUE_FLUSH, null, null);
                break;
            default:
                String shareBody = "Command : \n" + holder.adapter.commands.get(holder.getAdapterPosition()) + "\n\nPlease find the App Link below: \n\n" +
                        util.AppInfo.getAppLink(holder.adapter.context);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody.trim());
                sharingIntent.setType("text/plain");
                Intent chooser = Intent.createChooser(sharingIntent, "Share the \u2764 ");
                holder.adapter.context.startActivity(chooser);
                break;
        }
    }
}
