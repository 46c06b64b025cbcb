/*
 * Shows the result screen after a batch of apps has been saved or uninstalled, driven by the
 * "COUNT" and "ISSAVED" extras of the launching Intent. onCreate builds the message and the
 * optional path line, hands the home button and Lottie animation to HomeClickListener and
 * AnimationEndListener, and posts BannerSetup onto the ad container so it runs once that view is
 * attached. adManager is never assigned in this class, so pause, resume and destroy reach it only
 * when something else has set it.
 */
package com.brivifen.appmanager;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.BannerAd;

import com.airbnb.lottie.LottieAnimationView;

import app.appmanager.ui.AnimationEndListener;
import app.appmanager.ui.BannerSetup;
import app.appmanager.ui.HomeClickListener;

public class FinalActivity extends AppCompatActivity {

    /**
     * Used when the Intent lacks "COUNT"; 0 is not 1, so the text takes the plural form, such as
     * "0  Apps Removed."
     */
    public static final int DEFAULT_COUNT = 0;

    public BannerAd adManager;
    public LottieAnimationView lottieAnimation;
    public TextView messageText, pathText;
    public Button homeButton;
    public FrameLayout adViewContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);

        // Needs a theme that supplies an action bar, since getSupportActionBar is dereferenced
        // directly; the up arrow it enables is answered in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //reference
        lottieAnimation = findViewById(R.id.lottie);
        messageText = findViewById(R.id.text);

        pathText = findViewById(R.id.textPath);
        homeButton = findViewById(R.id.button_home);

        //getting data from Intent
        Intent intent = getIntent();
        int count = intent.getIntExtra("COUNT", DEFAULT_COUNT);
        boolean isSave = intent.getBooleanExtra("ISSAVED", false);

        //custom Font
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/ChunkFive-Regular.otf");
        messageText.setTypeface(typeface);

        //counts
        if (isSave) {
            // Only a count of exactly 1 takes the singular: 1 gives "1  App Saved.", while 0 or 4
            // give the "Apps Saved." form.
            messageText.setText((count == 1) ? "" + count + "  App Saved." : "" + count + "  Apps Saved.");
            pathText.setVisibility(View.VISIBLE);

            // From Android 11 (API 30) the displayed path sits under Download, and earlier it is
            // at the storage root; this only sets text and touches no files.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                pathText.setText("Saved Path: Storage/Download/" + getString(R.string.savedfolder) + "/");
            else
                pathText.setText("Saved Path: Storage/" + getString(R.string.savedfolder) + "/");

        } else {
            messageText.setText((count == 1) ? "" + count + "  App Removed." : "" + count + "  Apps Removed.");
            // GONE rather than INVISIBLE, so the layout reserves no space for the absent path
            // line.
            pathText.setVisibility(View.GONE);
        }

        //Home Button Click Listener
        homeButton.setOnClickListener(new HomeClickListener(7, this));

        //adding animation listener
        lottieAnimation.addAnimatorListener(new AnimationEndListener(this));

        //Admob Ads
        adViewContainer = findViewById(R.id.ad_view_container);
        //loading ad after container created
        adViewContainer.post(new BannerSetup(28, this));
    }


    @Override
    public final void onDestroy() {
        if (adManager != null) {
            adManager.destroy();
        }
        super.onDestroy();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            // The up arrow is handled like the back key; any other item falls through to the
            // superclass.
            return false;
        }
        return super.onOptionsItemSelected(item);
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
