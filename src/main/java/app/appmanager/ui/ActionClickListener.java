/*
 * Routes clicks from several main-screen views to one action, chosen by the integer given at
 * construction. The actions are opening and closing the search bar, clearing the app selection,
 * sharing, extracting or uninstalling the selected apps, and opening the drawer. Every branch that
 * needs the selection reads it from the static SelectedAppList. Clearing also walks the static
 * MainActivity.appList and refreshes MainActivity.appsAdapter. Share, extract and uninstall show a
 * SelectionNotice instead of acting when the selection is empty.
 */
package app.appmanager.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brivifen.appmanager.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import notice.SelectionNotice;

// Handles the click actions of the main screen
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 5 each have a case; any other value runs the default branch, which closes the
     * search bar.
     */
    public final int action;
    public final MainActivity activity;

    public ActionClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (action) {

            case 0: {
                // Both visibility checks must hold, so a click while the search bar is already
                // open changes nothing; setIconified(false) expands the SearchView.
                if (activity.appBarLayout.getVisibility() == View.VISIBLE && activity.searchViewLayout.getVisibility() == View.INVISIBLE) {

                    activity.appBarLayout.setVisibility(View.INVISIBLE);
                    activity.searchViewLayout.setVisibility(View.VISIBLE);
                    activity.searchView.setIconified(false);

                }
                break;

            }
            case 1: {


                // With nothing selected, SelectionNotice.make(view).show() runs instead.
                // requireNonNull throws if make returns null.
                if (SelectedAppList.count() > 0) {

                    SelectedAppList.items.clear();

                    for (AppInfo appInfo : MainActivity.appList) {
                        appInfo.selected = false;
                    }
                    // SelectedAppList and every AppInfo.selected flag are both reset before
                    // notifyDataSetChanged(), so the rows and the selection agree.
                    MainActivity.appsAdapter.notifyDataSetChanged();
                    // After the clear the count is 0, so with 42 apps the first line reads
                    // "Selected Apps: 0 / 42", followed by the free and total storage values.
                    activity.selectedAppsText.setText("Selected Apps: " + SelectedAppList.count() + " / " + MainActivity.totalAppCount + "\nStorage: " + activity.freeStorage + " /" + " " + activity.totalStorage);

                    Toast.makeText(activity, "Selection removed!", Toast.LENGTH_SHORT).show();
                } else Objects.requireNonNull(SelectionNotice.make(view)).show();


                break;
            }
            case 2: {
                // Actions 2, 3 and 4 all call fabMenu.close(true) before doing anything else.
                activity.fabMenu.close(true);
                if (SelectedAppList.count() > 0) {
                    Toast.makeText(activity, "Choose your option to share Apps....", Toast.LENGTH_LONG).show();

                    ArrayList<Uri> uris = new ArrayList<>();

                    ArrayList<String> list = SelectedAppList.items;
                    if (!list.isEmpty()) {

                        // A package whose lookup throws NameNotFoundException is skipped, so the
                        // share still goes ahead with the URIs of the other packages.
                        for (String packageName : list) {


                            try {
                                ApplicationInfo info = activity.getPackageManager().getApplicationInfo(packageName, 0);
                                File file = new File(info.publicSourceDir);

                                // FileProvider needs a provider declared with the authority
                                // "<package name>.provider", and getUriForFile throws
                                // IllegalArgumentException for a file outside that provider's
                                // configured paths.
                                uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));

                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                        }
                        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        // ACTION_SEND_MULTIPLE with a generic application MIME type offers the APK
                        // URIs to any app that accepts several streams; the chooser gets no title
                        // and its result returns with request code 0.
                        shareIntent.setType("application/*");
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        activity.startActivityForResult(Intent.createChooser(shareIntent, null), 0);

                    } else Toast.makeText(activity, "Select Some Files", Toast.LENGTH_SHORT).show();

                } else Objects.requireNonNull(SelectionNotice.make(view)).show();

                break;
            }

            case 3: {

                activity.fabMenu.close(true);
                // Without the permission, ActivityCompat.requestPermissions is called with
                // WRITE_EXTERNAL_STORAGE and code 11, and nothing is extracted on this click.
                if (activity.checkStoragePermission()) {

                    // In this branch the empty-selection notice is anchored to the drawer layout
                    // rather than to the clicked view.
                    if (SelectedAppList.count() > 0) {
                        // ExtractApkTask copies files only when its first argument is exactly
                        // "Extraction", and it shows its own progress dialog and outcome.
                        ExtractApkTask task = new ExtractApkTask(activity);
                        task.execute("Extraction");

                    } else Objects.requireNonNull(SelectionNotice.make(activity.drawerLayout)).show();
                } else
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);


                break;
            }
            case 4: {
                activity.fabMenu.close(true);

                if (SelectedAppList.count() > 0) {
                    activity.launchUninstall();
                } else Objects.requireNonNull(SelectionNotice.make(view)).show();
                break;
            }
            case 5: {
                // Open the drawer on the start side
                DrawerLayout layout = activity.drawerLayout;
                layout.openDrawer(GravityCompat.START);
                break;
            }
            default: {
                // Reverses case 0, but only while the search bar is showing; setQuery(null, false)
                // clears the query text without submitting it.
                if (activity.appBarLayout.getVisibility() == View.INVISIBLE && activity.searchViewLayout.getVisibility() == View.VISIBLE) {

                    activity.appBarLayout.setVisibility(View.VISIBLE);
                    activity.searchViewLayout.setVisibility(View.INVISIBLE);
                    activity.searchView.setQuery(null, false);

                }
                break;
            }
        }
    }
}
