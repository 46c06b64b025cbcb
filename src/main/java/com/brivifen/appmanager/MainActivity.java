/*
 * Runs the main screen that lists installed apps with multi-selection, search, a navigation drawer
 * and a floating action menu for sharing, saving or uninstalling the selection. onCreate binds the
 * views, gives each control a listener carrying an action code, reads sort and order preferences,
 * and starts AppLoadTask to fill the list. The selection lives in the static
 * SelectedAppList.items, next to the static appList and appsAdapter, so one copy is shared.
 * Uninstalls run one package at a time: launchUninstall opens the system uninstaller for
 * items.get(0), and onActivityResult drops that entry and either launches the next one or opens
 * FinalActivity with the confirmed count. Permission results for codes 11 and 22 start extraction
 * or open SavedApkActivity.
 */
package com.brivifen.appmanager;

import navigation.NavigationItemListener;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdRequestData;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import app.util.DispatchCallback;

import app.tasks.AppLoadTask;

import java.text.DecimalFormat;
import java.util.List;

import app.appmanager.ui.ActionClickListener;
import app.appmanager.ui.ActivityRefreshCallback;
import app.appmanager.ui.AdLoadCallback;
import app.appmanager.ui.AppInfo;
import app.appmanager.ui.AppsAdapter;
import app.appmanager.ui.ExtractApkTask;
import app.appmanager.ui.HideClickListener;
import app.appmanager.ui.MultiCallback;
import app.appmanager.ui.RecyclerTouchListener;
import app.appmanager.ui.SelectedAppList;

import callbacks.QueryTextHandler;
import dialogs.DialogClickHandler;
import interstitial.FullScreenAd;
import notice.SelectionNotice;
import toggles.CheckedChangeHandler;


/**
 * Also serves as the NavigationView's item listener; it is registered in onCreate through
 * setNavigationItemSelectedListener(this).
 */
public class MainActivity extends AppCompatActivity
        implements NavigationItemListener {

    //AppList View Components
    public ProgressBar progressBar;
    public TextView loadingText, versionText, appTitle, selectedAppsText, clearText;
    public RecyclerView recyclerView;
    public SearchView searchView;
    public LinearLayout appBarLayout, searchViewLayout;
    public ImageView backButton, searchButton, navMenuButton;

    //NavigationDrawer components
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    //FAB Components
    public FloatingActionButton shareFab, saveFab, uninstallFab;
    public FloatingActionMenu fabMenu;

    //AppList Components
    static public String  sortBy, orderBy, savedFolder;
    /**
     * Human-readable sizes from formatSize, such as "3.81 Gb"; freeStorage is recomputed after
     * each confirmed uninstall, while totalStorage is set only in onCreate.
     */
    public String totalStorage, freeStorage;
    public static AppsAdapter appsAdapter;
    /**
     * Nothing in this class assigns appList or appsAdapter, yet onActivityResult and onBackPressed
     * iterate appList and notify appsAdapter, so both must be set before apps are selected.
     */
    public static List<AppInfo> appList;

    //data variables
    public static int totalAppCount = 0;

    public CheckBox selectAllCheckBox;

    //FabCondition
    public boolean menuExpanded;

    //App Preferences
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    //Admob Ads
    static public FullScreenAd interstitialAd;

    /**
     * Builds an ad request around a DispatchCallback with a null argument and loads a full-screen
     * ad for the interstitialID string resource; the load result is delivered to an AdLoadCallback
     * with code 1.
     */
    static public void loadInterstitialAd(MainActivity activity) {
        DispatchCallback callback = new DispatchCallback(null);
        AdRequestData adRequest = new AdRequestData(callback);
        FullScreenAd.load(activity, activity.getResources().getString(R.string.interstitialID),
                adRequest,new AdLoadCallback(1));
    }

    //Request Code For Uninstall
    public final int
            uninstallRequestCode = 1;

    //Uninstall Counter
    public int uninstallCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_layout);

        //instantiating admob for loading ads
        MobileAds.b(this, new ActivityRefreshCallback(this));


        //getting Storage info method
        totalStorage = getTotalStorage();
        freeStorage = getFreeStorage();

        //getting String for Showing Path in Alert
        savedFolder = getString(R.string.savedfolder);

        //Reference of Fabs
        fabMenu = findViewById(R.id.fab_menu);
        shareFab = findViewById(R.id.fab1_share);
        saveFab = findViewById(R.id.fab2_save);
        uninstallFab = findViewById(R.id.fab3_uninstall);

        //listener for fab menu toggle
        fabMenu.setOnMenuToggleListener(new MultiCallback(24, this));

        //FAB is closed on out side touch
        fabMenu.setClosedOnTouchOutside(true);

        //listeners for fab
        shareFab.setOnClickListener(new ActionClickListener(this,2));
        saveFab.setOnClickListener(new ActionClickListener(this,3));
        uninstallFab.setOnClickListener(new ActionClickListener(this,4));

        //Referencing components one by one
        searchView = findViewById(R.id.searchView);
        backButton = findViewById(R.id.btnBack);
        appTitle = findViewById(R.id.appTitle);
        clearText = findViewById(R.id.clear);
        searchButton = findViewById(R.id.btnSearch);
        appBarLayout = findViewById(R.id.linearAppBar);
        searchViewLayout = findViewById(R.id.linearSearchView);
        recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progress);
        loadingText = findViewById(R.id.tv_loading);
        selectedAppsText = findViewById(R.id.tv_selectedApps);
        versionText = findViewById(R.id.tv_AppVersion);

        //Referencing DrawerLayout components
        drawerLayout = findViewById(R.id.drawer);
        navMenuButton = findViewById(R.id.nav_menu);
        navigationView = findViewById(R.id.nv);
        selectAllCheckBox = findViewById(R.id.checkbox_selectAll);

        //handling view for NavigationDrawer
        navigationView.setNavigationItemSelectedListener(this);
        //keeping the original colors of the menu icons
        navigationView.setItemIconTintList(null);

        //listeners for navMenu and searchIcons and back Icon
        navMenuButton.setOnClickListener(new ActionClickListener(this,5));
        backButton.setOnClickListener(new ActionClickListener(this,6));
        // The integer picks which action a shared ActionClickListener performs; this method uses
        // the codes 0 to 6, one per view.
        searchButton.setOnClickListener(new ActionClickListener(this,0));

        //Initializing Shared Preferences and getting values for sort and order by
        prefs = getSharedPreferences("EASYUNINSTALLER", MODE_PRIVATE);
        // Missing keys default to "name" and "ascending"; lowercasing and trimming let a stored
        // value such as " Name" match "name".
        sortBy = prefs.getString("SORTBY","name").toLowerCase().trim();
        orderBy = prefs.getString("ORDERBY","ascending").toLowerCase().trim();

        //onTouch listener for the RecyclerView item like OnClickListener etc.
        RecyclerTouchListener listener = new RecyclerTouchListener(this, recyclerView,
                new DispatchCallback(19, this));
        // Row touches on the list go through RecyclerTouchListener to a DispatchCallback built
        // with code 19 and this activity.
        recyclerView.addOnItemTouchListener(listener);

        selectAllCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(MainActivity.this,1));

        //Loading App List
        new AppLoadTask(this, 1).execute("Apps");

        //setting up custom font for app Title
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/ChunkFive-Regular.otf");
        appTitle.setTypeface(typeface);

        //custom font for the navigation header title
        View headerView = navigationView.getHeaderView(0);
        // Header 0 is the first header view inflated into the NavigationView; its title gets the
        // same asset font as the app title.
        TextView navTitle = headerView.findViewById(R.id.nav_headerText);
        navTitle.setTypeface(typeface);

        //setting app version on topBar
        versionText.setText("App Version: 8.2.0");

        //listener for clear button
        clearText.setOnClickListener(new ActionClickListener(this,1));

        //selectedApps is empty when we open the app at first initially
        SelectedAppList.items.clear();

        //setup search view

        EditText searchTextField = searchView.findViewById(R.id.search_src_text);
        // Colours the SearchView's internal text field and close icon white; both are found
        // through the support library's own view ids.
        searchTextField.setTextColor(getResources().getColor(R.color.white));
        ImageView searchClose = searchView.findViewById(R.id.search_close_btn);
        searchClose.setColorFilter(Color.WHITE);

        //changing hint color
        searchView.setQueryHint(Html.fromHtml("<font color = #CCCCCC>" +
                getResources().getString(R.string.hintSearchview) + "</font>"));

        // The search-click handler and the query-text handler both receive the same close icon
        // view.
        searchView.setOnSearchClickListener(new HideClickListener(this,searchClose,3));


        searchView.setOnQueryTextListener(new QueryTextHandler(this,searchClose,11));
    }



    /**
     * Multiplies available blocks by block size on the data partition: 1,000,000 blocks of 4096
     * bytes make 4,096,000,000 bytes, which formatSize turns into "3.81 Gb"; the size is formatted
     * once for the log and again for the result.
     */
    public static String getFreeStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long availableBlocks = statFs.getAvailableBlocksLong();
        long blockSize = statFs.getBlockSizeLong();
        long freeMemorySize = availableBlocks * blockSize;
        Log.d("xxx", "FreeMemory: " + formatSize(freeMemorySize));
        return formatSize(freeMemorySize);
    }


    /**
     * Same calculation as getFreeStorage but with the total block count, so the two strings
     * describe the same partition.
     */
    public static String getTotalStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long totalBlocks = statFs.getBlockCountLong();
        long blockSize = statFs.getBlockSizeLong();
        long totalMemorySize = totalBlocks * blockSize;
        Log.d("xxx", "TotalMemory: " + formatSize(totalMemorySize));
        return formatSize(totalMemorySize);
    }


    /**
     * Picks the largest power-of-1024 unit not above v and divides by it: 1536 gives "1.5 Kb",
     * 1048575 gives 1023.999 which rounds to "1024 Kb", and a negative value lands in the first
     * branch, so -5 gives "-5 byte".
     */
    public static String formatSize(long v) {
        if (v < 1024) return formatNumber(v) + " byte";
        if (v >= 1024 && v < 1048576) return formatNumber((double) v / 1024) + " Kb";
        if (v >= 1048576 && v < 1073741824)
            return formatNumber((double) v / (1048576)) + " Mb";
        if (v >= 1073741824 && v < 1099511627776L)
            return formatNumber((double) v / (1073741824)) + " Gb";
        if (v >= 1099511627776L && v < 1125899906842624L)
            return formatNumber((double) v / (1099511627776L)) + " Tb";
        if (v >= 1125899906842624L && v < 1152921504606846976L)
            return formatNumber((double) v / (1125899906842624L)) + " Pb";
        if (v >= 1152921504606846976L)
            return formatNumber((double) v / (1152921504606846976L)) + " Eb";
        return "???";
    }


    public static String formatNumber(double d) {
        // The pattern keeps at most two decimals and drops trailing zeros, so 2.50 prints as "2.5"
        // and 3.0 as "3"; rounding is half-even and the decimal separator follows the default
        // locale.
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(d);
    }


    /**
     * Before Android 6.0 (API 23) storage permission is granted at install time, so true is
     * returned; from API 23 only the current runtime grant is checked, without requesting it.
     */
    public final boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.i("fff", "Permission is DONE");
                return true;
            } else {
                Log.i("fff", "Permission needed");
                return false;
            }
        } else {
            return true;
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Intent finalIntent;

        // Request code 0 is only logged; nothing is updated when that activity returns.
        if (requestCode == 0) {
            Log.d("ddd", "onActivityResult: sharing..");
        }

        if (requestCode == uninstallRequestCode) {
            // RESULT_OK arrives because launchUninstall sets EXTRA_RETURN_RESULT; the head of
            // SelectedAppList.items is the package that was just removed.
            if (resultCode == RESULT_OK) {
                Log.d("ddd", "onActivityResult: user accepted the (un)install");
                //if selected app list is not empty

                if (!SelectedAppList.items.isEmpty()) {

                    //code to remove app from current app list when user asked for uninstall

                    for (AppInfo appInfo : appList) {
                        // Removes the app matching the queue head; the break is required, because
                        // continuing a for-each after remove would throw
                        // ConcurrentModificationException.
                        if (appInfo.packageName.equals(SelectedAppList.items.get(0))) {
                            appList.remove(appInfo);
                            break;
                        }
                    }

                    //remove the current package name from selected list
                    SelectedAppList.items.remove(0);
                    // Recounted after the removal, so with 50 apps listed the summary shows 49
                    // after one confirmed uninstall.
                    totalAppCount = appList.size();
                    //notifying adapter for changed data set
                    appsAdapter.notifyDataSetChanged();

                    //updating Filtered listener
                    appsAdapter.filteredApps.clear();
                    // filteredApps is emptied and refilled with every entry of the adapter's apps
                    // list.
                    appsAdapter.filteredApps.addAll(appsAdapter.apps);

                    //getting new free storage
                    freeStorage = getFreeStorage();

                    // Update text to reflect current state
                    selectedAppsText.setText("Selected Apps: " + SelectedAppList.count() + " / " +
                            totalAppCount + "\nStorage: " + freeStorage + " / " + getTotalStorage());

                    // Counts confirmed uninstalls in the current batch. It is reset whenever
                    // FinalActivity is started or an uninstall fails.
                    uninstallCount++;
                }

                //if apps are still left to uninstall ask again
                if (SelectedAppList.count() > 0) {
                    // Each uninstall result re-enters this method, so the queue is drained one
                    // package per system dialog.
                    launchUninstall();
                } else {
                    // The count goes into the Intent before it is reset: selecting three apps and
                    // confirming all three shows "3  Apps Removed."
                    finalIntent = new Intent(MainActivity.this, FinalActivity.class);
                    finalIntent.putExtra("COUNT", uninstallCount);
                    finalIntent.putExtra("ISSAVED", false);
                    startActivity(finalIntent);
                    uninstallCount = 0;
                }
            }
            else if (resultCode == RESULT_CANCELED) {
                Log.d("ddd", "onActivityResult: user canceled the (un)install");

                // Cancelling after some removals still reports them: two confirmed and a third
                // cancelled gives COUNT 2, and with none confirmed nothing opens; the cancelled
                // package stays in SelectedAppList.items.
                if (uninstallCount > 0) {
                    finalIntent = new Intent(MainActivity.this, FinalActivity.class);
                    finalIntent.putExtra("ISSAVED", false);
                    finalIntent.putExtra("COUNT", uninstallCount);
                    uninstallCount = 0;
                    startActivity(finalIntent);
                }

            } else if (resultCode == RESULT_FIRST_USER) {
                // The failed package is not removed from SelectedAppList.items and no further
                // uninstall is launched.
                Log.d("ddd", "onActivityResult: failed to (un)install");
                Toast.makeText(MainActivity.this,
                        "Failed to Uninstall the App", Toast.LENGTH_SHORT).show();
                uninstallCount = 0;
            }
        }

    }


    /**
     * Requires a non-empty SelectedAppList.items, since get(0) throws on an empty list;
     * EXTRA_RETURN_RESULT makes the system uninstaller report back through onActivityResult with
     * uninstallRequestCode.
     */
    public final void launchUninstall() {
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        intent.setData(Uri.parse("package:" + SelectedAppList.items.get(0)));
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        startActivityForResult(intent, uninstallRequestCode);
    }


    /**
     * Each press undoes only the first state that applies, in this order: open FAB menu, search
     * mode, a selection, an open drawer; otherwise an exit prompt is shown.
     */
    @Override
    public final void onBackPressed() {
        if (menuExpanded) {
            fabMenu.close(true);
        } else if (appBarLayout.getVisibility()
                == View.INVISIBLE && searchViewLayout.getVisibility() == View.VISIBLE) {
            // Search mode is recognised by the app bar being INVISIBLE while the search layout is
            // VISIBLE; the query is cleared with submit set to false, so it is not submitted.
            appBarLayout.setVisibility(View.VISIBLE);
            searchViewLayout.setVisibility(View.INVISIBLE);
            searchView.setQuery(null, false);
        } else if (SelectedAppList.count() > 0) {
            // Clears both the shared queue and each AppInfo's selected flag, so the two stay
            // consistent.
            SelectedAppList.items.clear();
            for (AppInfo info : appList) {
                info.selected = false;
            }
            appsAdapter.notifyDataSetChanged();
            // Uses the totalStorage cached in onCreate, whereas onActivityResult calls
            // getTotalStorage again.
            selectedAppsText.setText("Selected Apps: " + SelectedAppList.count() +
                    " / " + totalAppCount + "\nStorage: " + freeStorage + " / " + totalStorage);
            // If the box was checked, unchecking it also fires its CheckedChangeHandler.
            selectAllCheckBox.setChecked(false);
            Toast.makeText(MainActivity.this, "Selection removed!", Toast.LENGTH_SHORT).show();
        } else {
            // Looked up again into a local variable; it is the same R.id.drawer view held in the
            // drawerLayout field.
            DrawerLayout drawerLayout = findViewById(R.id.drawer);
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {

                // YES is handled by DialogClickHandler with code 3; NO has no listener and only
                // dismisses the dialog.
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Exit?")
                        .setMessage("Do you want to exit the app?")
                        .setPositiveButton("YES", new DialogClickHandler(3, this))
                        .setNegativeButton("NO", null)
                        .setIcon(R.drawable.ic_exit_to_app_black_24dp)
                        .show();
            }
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Code 11 gates extracting the selected APKs; 22 gates opening SavedApkActivity. Only
            // grantResults[0] is read, so each request expects a single permission; an
            // interrupted request has no results and counts as denied.
            case 11: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission alone is not enough: with nothing selected, a SelectionNotice is
                    // shown on the drawer instead of starting extraction.
                    if (SelectedAppList.count() > 0) {
                        new ExtractApkTask(MainActivity.this).execute("Extraction");
                    } else {
                        SelectionNotice.make(drawerLayout).show();
                    }
                } else {
                    //"Permission is required to save APKs"
                    Toast.makeText(MainActivity.this, "Permission is required to save APKs",
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 22: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MainActivity.this, SavedApkActivity.class);
                    startActivity(intent);

                } else {
                    //"Permission is required to see saved files"
                    Toast.makeText(MainActivity.this, "Permission is required to see saved files",
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }


}
