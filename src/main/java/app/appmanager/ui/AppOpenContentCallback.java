/*
 * Reacts to the app open ad's full-screen events. When the ad is dismissed or fails to show, it
 * clears the manager's ad and showing flag and then tells the listener to go on. A successful show
 * is only logged.
 */
package app.appmanager.ui;

import android.util.Log;

/**
 * The app open ad's content callback: when the ad is dismissed or fails to show, the manager
 * drops it and the listener goes on.
 */
public final class AppOpenContentCallback extends e4.a_2 {

    public final AppOpenAdManager manager;
    public final AdShowListener listener;

    public AppOpenContentCallback(AppOpenAdManager manager, AdShowListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void q() {
        Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");
        // Both fields are reset before the listener runs, so whatever the listener starts already
        // finds no ad and no show in progress.
        manager.ad = null;
        manager.isShowing = false;
        listener.onAdReady();
    }

    @Override
    public final void r(c3.a_2 error) {
        Log.d("AppOpenAdManager", "Ad failed to show.");
        manager.ad = null;
        manager.isShowing = false;
        listener.onAdReady();
    }

    @Override
    public final void s() {
        Log.d("AppOpenAdManager", "Ad showed fullscreen content.");
    }
}
