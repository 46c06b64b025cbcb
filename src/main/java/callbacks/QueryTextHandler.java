/*
 * On every edit of the search text, shows the close icon only for non-empty text and stores the
 * accent- and case-free query in AppsAdapter.searchQuery. It then runs the adapter's filter. A
 * submit returns false, so the SearchView handles it itself; kind is not read.
 */
package callbacks;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.brivifen.appmanager.MainActivity;

import app.appmanager.ui.AppsAdapter;
import filtering.SearchFilter;

/**
 * Kind 11: each change of the search text filters the app list and sets the highlighted query;
 * the close icon shows only while there is text.
 */
public final class QueryTextHandler implements SearchView.OnQueryTextListener {

    public final MainActivity activity;
    public final ImageView closeIcon;
    public final int kind;

    public QueryTextHandler(MainActivity activity, ImageView closeIcon, int kind) {
        this.activity = activity;
        this.closeIcon = closeIcon;
        this.kind = kind;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        closeIcon.setVisibility(newText.isEmpty() ? View.GONE : View.VISIBLE);
        // The plain form is stored before filtering, so "Café" is kept as "cafe". The filter gets
        // the raw text and makes it plain again itself.
        AppsAdapter.searchQuery = SearchFilter.plain(newText);
        // Before the list adapter exists, the text only updates the icon and the stored query.
        if (MainActivity.appsAdapter != null) {
            MainActivity.appsAdapter.getFilter().filter(newText);
        }
        return true;
    }
}
