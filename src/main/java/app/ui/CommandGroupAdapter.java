/*
 * List adapter for the main screen's command categories that shows only each group's title and
 * exposes a search filter built on this adapter.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.aldelia.okgoogleassistantcommand.R;

import java.util.ArrayList;

public final class CommandGroupAdapter extends ArrayAdapter implements Filterable
{
    public final ArrayList items;
    // copy of the full list, kept while the shown list is filtered
    public final ArrayList originalItems;
    public final search.CommandGroupFilter filter = new search.CommandGroupFilter(this);

    public CommandGroupAdapter(Context context, ArrayList items) {
        super(context, 0, items);
        // items is the same list handed to ArrayAdapter, so the filter can change what is shown by
        // changing this list. originalItems keeps the unfiltered entries to restore from.
        this.items = items;
        originalItems = new ArrayList<>(items);
    }

    @Override
    public Filter getFilter()
    {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row is reused as it is and only a missing row is inflated; both get their
        // title text set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_item, parent, false);
        }

        CommandGroup item = (CommandGroup) items.get(position);

        TextView textView = convertView.findViewById(R.id.textView);
        textView.setText(item.title);

        return convertView;
    }
}
