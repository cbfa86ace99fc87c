/*
 * Row holder for one command that keeps the owning adapter and the text view that onBindViewHolder
 * fills.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.okgoogleassistantcommand.R;

public final class CommandViewHolder extends RecyclerView.ViewHolder {
    public final CommandListAdapter adapter;
    public final TextView commandText;

    public CommandViewHolder(CommandListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        commandText = view.findViewById(R.id.commands);
        ImageView playImg = view.findViewById(R.id.speakCom);
        ImageView listenImg = view.findViewById(R.id.listenCom);
        ImageView shareImg = view.findViewById(R.id.shareCom);

        // Actions 0, 1 and 2 open the assistant, speak the command and share it. The listeners are
        // made once per holder and stay in place when the row is rebound.
        playImg.setOnClickListener(new CommandItemClickListener(this, 0));
        listenImg.setOnClickListener(new CommandItemClickListener(this, 1));
        shareImg.setOnClickListener(new CommandItemClickListener(this, 2));
    }
}
