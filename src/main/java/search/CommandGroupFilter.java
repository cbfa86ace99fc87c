/*
 * Search filter for CommandGroupAdapter. The platform Filter runs performFiltering off the main
 * thread over adapter.originalItems, then runs publishResults on the main thread, which replaces
 * the contents of adapter.items.
 */
package search;

import android.widget.Filter;

import app.ui.CommandGroup;
import app.ui.CommandGroupAdapter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps the groups whose title holds the query, ignoring case; an empty query keeps them all.
 */
public final class CommandGroupFilter extends Filter {
    public final CommandGroupAdapter adapter;

    public CommandGroupFilter(CommandGroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Both sides are lowercased, so "MÉT" matches "Météo", and an empty query is contained in
        // every title.
        String query = constraint.toString().toLowerCase();
        ArrayList<Object> matches = new ArrayList<>();
        for (Object item : adapter.originalItems) {
            if (((CommandGroup) item).title.toLowerCase().contains(query)) {
                matches.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The list is refilled in place rather than replaced, so any list shared with
        // adapter.items sees the filtered rows.
        adapter.items.clear();
        adapter.items.addAll((Collection) results.values);
        adapter.notifyDataSetChanged();
    }
}
