/*
 * Rebuilds the selection from scratch on each change. It clears SelectedAppList, sets every shown
 * app's flag to the new state and adds their package names only when checked. It then redraws the
 * list and refreshes the counter.
 */
package toggles;

import android.widget.CompoundButton;

import com.brivifen.appmanager.MainActivity;

import app.appmanager.ui.AppInfo;
import app.appmanager.ui.SelectedAppList;

/**
 * Kind 1: the select-all checkbox selects every listed app when checked and none when unchecked.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public final MainActivity activity;
    public final int kind;

    public CheckedChangeHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (MainActivity.appsAdapter == null) {
            return;
        }
        // Clearing first keeps the list free of duplicates when checked twice. Because only
        // adapter.apps is walked, it also drops the package names of apps the search has hidden.
        SelectedAppList.items.clear();
        for (Object app : MainActivity.appsAdapter.apps) {
            AppInfo info = (AppInfo) app;
            info.selected = checked;
            if (checked) {
                SelectedAppList.items.add(info.packageName);
            }
        }
        MainActivity.appsAdapter.notifyDataSetChanged();
        activity.selectedAppsText.setText("Selected Apps: " + SelectedAppList.count() + " / "
                + MainActivity.totalAppCount + "\nStorage: " + activity.freeStorage + " / " + activity.totalStorage);
    }
}
