/*
 * Shows a full-screen splash that, while the static adsLoaded flag is false, starts loading an
 * app-open ad through the AppOpenAdManager held by the application, which must be a MyApplication
 * for the cast to succeed. A 5000 ms SplashAdTimer is started on every create, and adsLoaded is
 * not set in this class.
 */
package com.brivifen.appmanager;

import android.app.Application;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.util.DispatchCallback;

import app.appmanager.ui.AppOpenAdManager;
import app.appmanager.ui.SplashAdTimer;

public class StartScreen extends AppCompatActivity {

    public static boolean adsLoaded = false;
    public Application application;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_start_screen);
        application = getApplication();
        //loading ad
        if (!adsLoaded)
            AppOpenAdManager.loadAd(((MyApplication) application).appOpenAdManager, this,
                    new DispatchCallback(20, this));

        new SplashAdTimer(this, 5000L).start();
    }


}
