package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.okgoogleassistantcommand.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows one feature per row, each with its own nested list of commands.
 */
public final class PreviewAdapter extends ArrayAdapter {
    public final ArrayList items;

    public PreviewAdapter(Context context, ArrayList items) {
        super(context, 0, items);
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.preview_list_item, parent, false);
        }
        // entry format: feature name followed by its commands, separated by '+'
        String splitData = (String) items.get(position);
        // split takes a regex, so the plus sign is escaped. For example, "Alarms+Set alarm+Cancel
        // alarm" gives the name "Alarms" and two commands. An entry with no '+' gives an empty
        // command list.
        String[] commands = splitData.split("\\+");

        TextView featureName = convertView.findViewById(R.id.featureName);
        featureName.setText(commands[0]);

        RecyclerView rvCommand = convertView.findViewById(R.id.commandView);
        // A new layout manager and adapter are built on every bind, recycled rows included, so
        // every bind also creates a new speech engine; setAdapter shuts down the one it replaces.
        rvCommand.setLayoutManager(new LinearLayoutManager(getContext()));

        List commandList = Arrays.asList(commands).subList(1, commands.length);
        ArrayList data = new ArrayList<>(commandList);

        CommandListAdapter commandAdapter = new CommandListAdapter(getContext(), data);
        rvCommand.setAdapter(commandAdapter);

        return convertView;
    }
}
