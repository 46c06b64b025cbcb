/*
 * Runs one of three background jobs chosen by taskType. Type 0 builds a search-ad URL for a
 * SearchAdLoader and loads it into its WebView. Type 1 lists user-installed apps and updated
 * system apps for MainActivity. Any other type lists the APK files in the saved folder that match
 * entries of MainActivity.appList, for SavedApkActivity. onPreExecute shows the loading views,
 * doInBackground calls loadSearchAd or loadApps, and onPostExecute either loads the URL or hands
 * the list to populateList, which sorts it, attaches an adapter and hides the loading views. The
 * static MainActivity.appList is written by type 1 and read by the saved-APK type, so saved files
 * are only matched against apps a type 1 run has already listed.
 */
package app.tasks;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.z_2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.b8;
import com.google.android.gms.internal.ads.te;
import com.brivifen.appmanager.MainActivity;
import com.brivifen.appmanager.SavedApkActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.appmanager.ui.AppComparator;
import app.appmanager.ui.AppInfo;
import app.appmanager.ui.AppsAdapter;
import app.appmanager.ui.SelectedAppList;

import logging.Logger;

/**
 * Every phase casts target according to taskType, so the pair given to a constructor must agree,
 * or the casts throw ClassCastException.
 */
public final class AppLoadTask extends AsyncTask<String, Void, Object> {


    /**
     * The object this task reads from and writes to: a SearchAdLoader for type 0, a MainActivity
     * for type 1, and a SavedApkActivity for any other type.
     */
    public final Object target;
    /**
     * Picks the branch in every phase: 0 is the ad URL, 1 is installed apps, and any other value
     * is saved APKs.
     */
    public final int taskType;


    /**
     * Fixes taskType at 0, the only type whose target is a SearchAdLoader.
     */
    public AppLoadTask(SearchAdLoader searchAdLoader) {
        taskType=0;
        target=searchAdLoader;
    }

    /**
     * Type 0 needs a SearchAdLoader target, so callers of this constructor pass 1 or another
     * non-zero value.
     */
    public AppLoadTask(AppCompatActivity activity, int type) {
        taskType = type;
        this.target = activity;
    }

    @Override
    public final void onPreExecute() {

        // The loading views are shown only when the bar is GONE and not shown, so a bar left
        // INVISIBLE keeps its state.
        switch (taskType){
            case 1:
                super.onPreExecute();


                MainActivity mainActivity = (MainActivity) target;
                if (mainActivity.progressBar.getVisibility() == View.GONE && !mainActivity.progressBar.isShown()) {
                    mainActivity.progressBar.setVisibility(View.VISIBLE);
                    mainActivity.loadingText.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                super.onPreExecute();

                SavedApkActivity savedApkActivity = (SavedApkActivity) target;
                if (savedApkActivity.progressBar.getVisibility() == View.GONE && !savedApkActivity.progressBar.isShown()) {
                    savedApkActivity.progressBar.setVisibility(View.VISIBLE);
                    savedApkActivity.loadingText.setVisibility(View.VISIBLE);
                }
                break;
            // Type 0 has no loading views to prepare.
            default:
                super.onPreExecute();
                break;
        }
     }

    @Override
    public final Object doInBackground(String... objects) {

        List<AppInfo> infos;
        // Case 1 and default both call loadApps; that method tells the two list types apart.
        switch (taskType){
            case 0:
                return loadSearchAd();
            case 1:
                 infos = loadApps(objects);
                return infos;
            default:
                infos = loadApps(objects);
                return infos;
        }
    }

    @Override
    public final void onPostExecute(Object objects) {

        // default is written first, but any non-zero type lands here; the result must be a List or
        // null, because populateList casts it.
        switch (taskType){
            default:
                populateList((List<AppInfo>) objects);
                break;
             case 0:
                 String url = (String) objects;
                 WebView webView = ((SearchAdLoader)target).webView;
                 // The guard skips loading when the loader has no WebView.
                 if(webView!=null && url!=null) webView.loadUrl(url);
                 break;

        }
     }

    // Builds the ad request query and appends it to the base URL as a fragment
    private String loadSearchAd() {
        SearchAdLoader adLoader =  (SearchAdLoader) target;
        try {
             // Waits at most one second for the ad data. On timeout, interruption or failure, the
             // error is logged and adData keeps its earlier value, possibly null, so the URL is
             // then built without it.
             adLoader.adData = (a8) adLoader.adDataFuture.get(1000, TimeUnit.MILLISECONDS);

        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Logger.log("", e);
        }
        adLoader = (SearchAdLoader) target;
        Uri.Builder builder = new Uri.Builder();
        // appendEncodedPath adds the string as-is without percent-encoding it.
        builder.scheme("https://").appendEncodedPath((String) te.d.l());
        z_2 queryInfo = adLoader.queryInfo;
        builder.appendQueryParameter("query", (String) queryInfo.d_3);
        builder.appendQueryParameter("pubId", (String) queryInfo.b);
        builder.appendQueryParameter("mappver", (String) queryInfo.f);
        Map extras = (Map) queryInfo.c;
        // Each extras entry becomes another query parameter after the three fixed ones; its value
        // is cast to String and the order follows the map's iteration.
        for (String key : (Set<String>) extras.keySet()) {
            builder.appendQueryParameter(key, (String) extras.get(key));
        }
        Uri uri = builder.build();
        a8 adData = adLoader.adData;
        // Only when ad data is present is the URI rewritten through a8.c; if b8 is thrown, the
        // unmodified URI is kept.
        if(adData!=null) {
            try {
                uri = a8.c(uri,adData.b.h(adLoader.context));
            } catch (b8 adException) {
                Logger.log("Unable to process ad data", adException);
            }
        }
        // Only the encoded query goes after the '#'; the builder's scheme and path are dropped.
        // For example, a base "X" and parameters query=a, pubId=b give "X#query=a&pubId=b".
        return adLoader.getBaseUrl()+"#"+uri.getEncodedQuery();
    }

    /**
     * Returns null unless objects[0] equals "Apps". Callers must pass at least one argument, and a
     * null result makes populateList do nothing.
     */
    public final List loadApps(String... objects) {
        List<AppInfo> infos=null;

        switch (taskType){
            case 1:
                if (objects[0].equals("Apps")) {
                    MainActivity activity = (MainActivity) target;
                    // The static list is replaced before it is filled, so it grows while this runs
                    // on a worker thread.
                    MainActivity.appList = new ArrayList<>();
                    PackageManager manager = activity.getPackageManager();
                    List<ApplicationInfo> installedPackages = manager.getInstalledApplications(0);
                    for(ApplicationInfo applicationInfo: installedPackages) {
                        AppInfo info;
                        // Flag trace: updated system apps take this branch; system apps with only
                        // FLAG_SYSTEM hit the continue below; apps with neither flag take the else
                        // branch.
                        if((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0) {
                            Log.d("sss","system app:: "+ applicationInfo.packageName);
                            String name=applicationInfo.packageName;
                            String label=activity.getPackageManager().getApplicationLabel(applicationInfo).toString();
                            Log.d("aaa","appname "+activity.getPackageManager().getApplicationLabel(applicationInfo));
                            Drawable icon=applicationInfo.loadIcon(activity.getPackageManager());
                            String appDir = applicationInfo.sourceDir;
                            // The install time shown is the last-modified time of the APK file at
                            // sourceDir.
                            long installed = new File(appDir).lastModified();
                            File source=new File(applicationInfo.publicSourceDir);
                             info = new AppInfo(label, name, icon, installed);
                            info.selected = false;
                            // Size counts only the bytes of the public source APK file.
                            info.size = source.length();
                        }
                        // Skip system apps that have not been updated
                        else if((applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0){
                            continue;
                        }
                        else{

                            String name=applicationInfo.packageName;
                            String label=activity.getPackageManager().getApplicationLabel(applicationInfo).toString();
                            Log.d("aaa","appname "+activity.getPackageManager().getApplicationLabel(applicationInfo));
                            Drawable icon=applicationInfo.loadIcon(activity.getPackageManager());
                            String appDir = applicationInfo.sourceDir;
                            long installed = new File(appDir).lastModified();
                            File source=new File(applicationInfo.publicSourceDir);
                             info = new AppInfo(label, name, icon, installed);
                            info.selected = false;
                            info.size = source.length();
                        }
                        // If the package has disappeared since the listing, versionName keeps its
                        // default, but the app is still added.
                        try {
                            info.versionName = activity.getPackageManager().getPackageInfo(info.packageName,0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        MainActivity.appList.add(info);
                    }
                    infos = MainActivity.appList;

                }
                break;
            default:
                if (objects[0].equals("Apps")) {
                    SavedApkActivity activity = (SavedApkActivity) target;
                    // Starts a fresh list on each run, so repeated runs do not duplicate entries.
                    activity.apps = new ArrayList<>();

                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"+ MainActivity.savedFolder;
                    String path1 = Environment.getExternalStorageDirectory() + "/"+ MainActivity.savedFolder;

                    File dir;
                    // Android 11 and above use the public Downloads path; older versions use the
                    // storage root. Both end in MainActivity.savedFolder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        //Android is 11 (R) or above
                        dir =new File(path);
                    } else {
                        //Below Android 11
                        dir =new File(path1);
                    }
                    if (!dir.exists()) {
                        if (!dir.mkdirs()) {
                            // The toast is posted to the UI thread because this code runs on a
                            // worker thread. The dir.exists check below then fails, and the result
                            // is an empty list.
                            activity.runOnUiThread(() -> Toast.makeText(activity, "Error creating directory", Toast.LENGTH_SHORT).show());
                        }
                    }
                    if (dir.exists()) {

                        File[] files = dir.listFiles();
                        // listFiles returns null on an I/O error, which is treated the same as no
                        // files.
                        if (files != null) {
                            Log.d("Files", "Size: "+ files.length);
                            for (int i=0; i < files.length; i++)
                            {
                                Log.d("Files", "FileName:" + files[i].getName());
                                // Each file is checked against every listed app. A match needs the
                                // file name to equal packageName + ".apk", ignoring case, so
                                // "com.a.apk" matches both "com.a.APK" and "COM.A.apk". Files for
                                // apps not in appList are skipped.
                                for(AppInfo info: MainActivity.appList){
                                    if((info.packageName+".apk").trim().equalsIgnoreCase(files[i].getName())){
                                        // A new AppInfo is built instead of reusing the one from
                                        // appList, so selecting a saved APK does not change the
                                        // entry in the main list.
                                        AppInfo info1 = new AppInfo();
                                        info1.packageName = info.packageName;
                                        info1.size = info.size;
                                        info1.appName = info.appName;
                                        info1.installTime = info.installTime;
                                        info1.icon = info.icon;
                                        info1.versionName = info.versionName;
                                        info1.selected = false;
                                        activity.apps.add(info1);
                                    }
                                }
                            }
                        }
                    }
                    infos = activity.apps;
                }
                break;
        }
        return infos;
    }

    /**
     * Called from onPostExecute on the UI thread. For null data nothing is changed, and the
     * loading views stay visible.
     */
    public final void populateList(List data) {

        switch (taskType){
            case 1:
                super.onPostExecute(data);
                if (data != null) {
                    MainActivity activity = (MainActivity) target;
                    // In the normal flow, data is the same list loadApps stored in appList, so the
                    // sort below also reorders data, the list given to the adapter.
                    MainActivity.appList =  data;

                    if (activity.progressBar.getVisibility() == View.VISIBLE) {
                        activity.progressBar.setVisibility(View.GONE);
                        activity.loadingText.setVisibility(View.GONE);
                    }
                    String order;

                    // A sortBy value other than the three cases leaves the list in PackageManager
                    // order.
                    switch (MainActivity.sortBy) {

                        case "size":
                            order = MainActivity.orderBy;
                            // The comparator takes the field code (0 name, 1 size, 2 date) and the
                            // current orderBy.
                            Collections.sort(MainActivity.appList, new AppComparator(order, 1));
                            break;
                        case "name":
                            order = MainActivity.orderBy;
                            Collections.sort(MainActivity.appList, new AppComparator(order, 0));
                            break;
                        case "date":
                            order = MainActivity.orderBy;
                            Collections.sort(MainActivity.appList, new AppComparator(order, 2));
                            break;
                    }

                    MainActivity.appsAdapter = new AppsAdapter(activity, data, false);
                    activity.recyclerView.setAdapter(MainActivity.appsAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    activity.recyclerView.setLayoutManager(layoutManager);
                    activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // The count is taken after the list is assigned, so the footer shows the
                    // number of entries just loaded.
                    MainActivity.totalAppCount = MainActivity.appList.size();
                    // The footer combines the selection count, the total from this run, and the
                    // activity's storage figures.
                    activity.selectedAppsText.setText("Selected Apps: " + SelectedAppList.count() + " / " + MainActivity.totalAppCount+"\nStorage: "+activity.freeStorage+ " / " + activity.totalStorage);
                }
                break;
            default:
                super.onPostExecute(data);
                if (data != null) {
                    SavedApkActivity activity = (SavedApkActivity) target;
                    activity.apps =  data;
                    if (activity.progressBar.getVisibility() == View.VISIBLE) {
                        activity.progressBar.setVisibility(View.GONE);
                        activity.loadingText.setVisibility(View.GONE);
                    }
                    // The empty message is set after the loading views are hidden, so it stays
                    // visible when no saved APK matched.
                    if (activity.apps.isEmpty()) {
                        activity.loadingText.setText("You haven't saved any App Yet!");
                        activity.loadingText.setVisibility(View.VISIBLE);
                    }
                    // The adapter uses a local variable here, not MainActivity.appsAdapter, so the
                    // main screen's adapter is left untouched.
                    AppsAdapter adapter = new AppsAdapter(activity, data, true);
                    activity.recyclerView.setAdapter(adapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    // Stack items from the end of the list
                    layoutManager.setReverseLayout(true);
                    layoutManager.setStackFromEnd(true);
                    activity.recyclerView.setLayoutManager(layoutManager);
                    activity.recyclerView.setItemAnimator(new DefaultItemAnimator());

                }
                break;


        }

    }

}
