package app.ui;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.okgoogleassistantcommand.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows a list of command strings. It also owns the speech engine the row buttons use.
 */
public final class CommandListAdapter extends RecyclerView.Adapter implements TextToSpeech.OnInitListener {
    public final Context context;
    public final TextToSpeech tts;
    public final ArrayList commands;

    public CommandListAdapter(Context context, ArrayList commands) {
        this.commands = commands;
        this.context = context;
        // Every adapter creates its own speech engine. The engine starts asynchronously and
        // reports to onInit, and is shut down once the list drops this adapter.
        tts = new TextToSpeech(context, this);
    }

    @Override
    public final int getItemCount() {
        return commands.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((CommandViewHolder) viewHolder).commandText.setText((CharSequence) commands.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.commands_list, viewGroup, false);
        return new CommandViewHolder(this, inflate);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        tts.shutdown();
    }

    @Override
    public final void onInit(int status) {
        // Switches to US English when the check finds the language, with or without its country.
        // A missing or unsupported language leaves the engine's default language.
        if (status == TextToSpeech.SUCCESS) {
            if (tts.isLanguageAvailable(Locale.US) >= TextToSpeech.LANG_AVAILABLE) {
                tts.setLanguage(Locale.US);
            }
        } else if (status == TextToSpeech.ERROR) {
            Toast.makeText(context, "Sorry ! Error While Speaking.", Toast.LENGTH_SHORT).show();
        }
    }
}
