/*
 * Serves the screen that MainActivity opens once storage permission is granted. onCreate binds the
 * list, progress bar and loading text, routes row touches to a CompatHelper with code 28, posts
 * BannerSetup onto the ad container and starts AppLoadTask in mode 2. savedPath holds a display
 * path picked by Android version. adManager is not assigned in this class, so every lifecycle call
 * checks it for null first.
 */
package com.brivifen.appmanager;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import ads.BannerAd;

import app.util.CompatHelper;

import app.tasks.AppLoadTask;

import java.util.List;

import app.appmanager.ui.BannerSetup;
import app.appmanager.ui.RecyclerTouchListener;


public class SavedApkActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;
    public ProgressBar progressBar;
    public TextView loadingText;
    public RecyclerView recyclerView;
    public List apps;
    /**
     * For example "Storage/Download/" plus the savedfolder string on API 30 and above; unlike
     * FinalActivity's text it has no trailing slash.
     */
    public String savedPath;
    public BannerAd adManager;
    public FrameLayout adViewContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_apk);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progress);
        loadingText = findViewById(R.id.tv_loading);

        RecyclerTouchListener listener = new RecyclerTouchListener(this,
                recyclerView, new CompatHelper(28, SavedApkActivity.this));
        recyclerView.addOnItemTouchListener(listener);

        //AdView Setup
        adViewContainer = findViewById(R.id.ad_view_container);
        //loading ad after container created
        adViewContainer.post(new BannerSetup(29, this));

        // Started after the view fields are assigned but before savedPath is set.
        new AppLoadTask(this, 2).execute("Apps");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            savedPath = "Storage/Download/" + getString(R.string.savedfolder);
        else
            savedPath = "Storage/" + getString(R.string.savedfolder);


    }


    @Override
    public final void onDestroy() {
        if (adManager != null)
            adManager.destroy();
        super.onDestroy();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            // Up is treated as back and consumed; every other item returns false without reaching
            // the superclass.
            return true;
        }

        return false;
    }


    @Override
    public final void onPause() {

        if (adManager != null)
            adManager.pause();

        super.onPause();
    }


    @Override
    public final void onResume() {
        super.onResume();

        if (adManager != null)
            adManager.resume();
    }
}
