/*
 * Creates one AppOpenAdManager when the process starts and keeps it in a public field, so every
 * activity can reach the same ad through its Application.
 */
package com.brivifen.appmanager;

import android.app.Application;

import app.appmanager.ui.AppOpenAdManager;

/**
 * Holds the app open ad for the whole process.
 */
public class MyApplication extends Application {

    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager(this);
    }
}
