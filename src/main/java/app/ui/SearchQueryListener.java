/*
 * Refilters the main screen's command group list on every change to the search text.
 */
package app.ui;

import android.widget.SearchView;

import com.aldelia.okgoogleassistantcommand.MainActivity;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final MainActivity activity;

    public SearchQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        activity.adapter.filter.filter(newText);
        // Returning false from both callbacks leaves the SearchView to its default handling, so
        // submitting adds nothing beyond the filtering already done while typing.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }
}
