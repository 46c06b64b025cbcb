/*
 * Serves as both a list-row listener and an ad listener. For kind 19, a tapped row flips its
 * AppInfo's selected flag and adds or removes its package name in SelectedAppList. It then redraws
 * that row and refreshes MainActivity's counter text. onAdReady only logs, whatever the kind.
 */
package app.util;

import android.util.Log;

import com.brivifen.appmanager.MainActivity;

import app.appmanager.ui.AdShowListener;
import app.appmanager.ui.AppInfo;
import app.appmanager.ui.RecyclerItemListener;
import app.appmanager.ui.SelectedAppList;

/**
 * Callbacks picked by kind: 19 toggles the tapped row of MainActivity's list, 20 is told when
 * StartScreen's app open ad load starts. Kind 0 carries no target, as the ad request's builder.
 */
public final class DispatchCallback implements RecyclerItemListener, AdShowListener {

    public final int kind;
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchCallback(Object target) {
        this(0, target);
    }

    @Override
    public final void onItemClick(int position) {
        // -1 comes from a row that has left the list.
        if (kind != 19 || position < 0) {
            return;
        }
        MainActivity activity = (MainActivity) target;
        // position indexes the adapter's shown apps list, which SearchFilter may have narrowed, so
        // the AppInfo is the one on screen at that row.
        AppInfo info = (AppInfo) MainActivity.appsAdapter.apps.get(position);
        info.selected = !info.selected;
        // Adding or removing follows the new flag, so a second tap on the same row undoes the
        // first.
        if (info.selected) {
            SelectedAppList.items.add(info.packageName);
        } else {
            SelectedAppList.items.remove(info.packageName);
        }
        MainActivity.appsAdapter.notifyItemChanged(position);
        // The counter is rebuilt from the current list size. For example, after one tap on a list
        // of two it reads "Selected Apps: 1 / 2" followed by the storage line.
        activity.selectedAppsText.setText("Selected Apps: " + SelectedAppList.count() + " / "
                + MainActivity.totalAppCount + "\nStorage: " + activity.freeStorage + " / " + activity.totalStorage);
    }

    @Override
    public final void onItemLongPress() {
        // A long press carries no position, so it selects nothing.
    }

    @Override
    public final void onAdReady() {
        // The splash keeps showing until SplashAdTimer runs out.
        Log.d("AppOpenAdManager", "The splash waits for its timer.");
    }
}
