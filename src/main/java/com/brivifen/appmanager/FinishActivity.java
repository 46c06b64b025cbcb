/*
 * Shows a completion screen after apps were saved or removed. It reads a count and a
 * saved-or-removed flag from the launching intent to pick the message and decide whether the
 * saved-folder path is shown. The home button and the action-bar up arrow both leave through
 * onBackPressed. When the Lottie animation ends, it calls into the static interstitialAd field of
 * MainActivity.
 */
package com.brivifen.appmanager;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.e.b.a.a.c_2;
import c.e.b.a.a.e;

import com.airbnb.lottie.LottieAnimationView;

public class FinishActivity extends AppCompatActivity {
    public LottieAnimationView lottieView;
    public TextView messageView, pathView;
    public Button homeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lottieView = findViewById(R.id.lottie);
        messageView = findViewById(R.id.text);
        pathView = findViewById(R.id.textPath);
        homeButton = findViewById(R.id.button_home);

        Intent in = getIntent();
        // Missing extras default to 0 and false, so a bare intent takes the removed branch and,
        // since 0 is not 1, shows "0  Apps Removed."
        int count = in.getIntExtra("COUNT", 0);
        boolean savedApps = in.getBooleanExtra("ISSAVED", false);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "font/ChunkFive-Regular.otf");
        messageView.setTypeface(custom_font);

        if(savedApps){
            // Only a count of exactly 1 gets the singular form; for example, 3 gives "3  Apps
            // Saved." with two spaces after the number.
            messageView.setText(count == 1 ? count+"  "+"App Saved." : count+"  "+"Apps Saved.");

            pathView.setVisibility(View.VISIBLE);
            pathView.setText("Saved Path: Storage/" + getString(R.string.savedfolder) + "/");

        } else {
            messageView.setText(count == 1 ? count+"  "+"App Removed." : count+"  "+"Apps Removed.");
            // GONE rather than INVISIBLE, so the path view takes no layout space when nothing was
            // saved.
            pathView.setVisibility(View.GONE);
        }

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This runs on each animation end. When a() returns false, f() is skipped and only
                // a debug line is logged.
                if (MainActivity.interstitialAd.a()) {
                    MainActivity.interstitialAd.f();
                } else {
                    Log.d("myad", "onAnimationEnd: not loaded");
                }
                // The c_2 listener is registered after the a()/f() check on every animation end.
                // Its l() callback passes a freshly built e to b.
                MainActivity.interstitialAd.c(new c_2() {
                    @Override
                    public void l() {
                        // code to execute when the interstitial ad is closed
                        MainActivity.interstitialAd.b(new e(new e.a_2()));
                        Log.d("myad", "onAdClosed: LoadAd");
                    }

                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow is handled here and never reaches super.onOptionsItemSelected, while every
        // other item does.
        if (id == android.R.id.home) {
            onBackPressed();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }
}
