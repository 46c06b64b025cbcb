/*
 * Filters the adapter's list, with performFiltering on a worker thread and publishResults on the
 * UI thread, as android.widget.Filter arranges. performFiltering scans filteredApps, the full
 * copy, and keeps every app whose plain name contains the plain query. publishResults replaces the
 * shown apps list with those matches and redraws.
 */
package filtering;

import android.widget.Filter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import app.appmanager.ui.AppInfo;
import app.appmanager.ui.AppsAdapter;

/**
 * Keeps the apps of the adapter's full copy whose names contain the query, without regard to
 * accents or case, and shows them in the adapter's list.
 */
public final class SearchFilter extends Filter {

    public final AppsAdapter adapter;

    public SearchFilter(AppsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The text without accents, in lower case: "Café" gives "cafe".
     */
    public static String plain(CharSequence text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        // A null constraint becomes the empty query, which every name contains, so all apps come
        // back.
        String query = constraint == null ? "" : plain(constraint);
        List<AppInfo> matches = new ArrayList<>();
        // Scanning the full copy rather than apps means that shortening the query can bring back
        // rows a longer query dropped.
        for (Object app : adapter.filteredApps) {
            AppInfo info = (AppInfo) app;
            if (plain(info.appName).contains(query)) {
                matches.add(info);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        adapter.apps.clear();
        // apps is emptied and refilled in place, so other code holding that same list sees the
        // matches.
        adapter.apps.addAll((List) results.values);
        adapter.notifyDataSetChanged();
    }
}
