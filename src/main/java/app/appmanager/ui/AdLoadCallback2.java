/*
 * Receives the outcome of an app-open ad load and records it on the shared AppOpenAdManager and on
 * StartScreen. On failure it clears the loading flag and the ads-loaded flag, then logs the error
 * message. On success it stores the ad, clears the loading flag and stamps the load time that
 * isAdAvailable later measures against.
 */
package app.appmanager.ui;

import android.util.Log;

import adload.OpenAdLoadCallback;
import adrequest.LoadError;

import com.google.android.gms.internal.ads.qa;
import com.brivifen.appmanager.StartScreen;

import java.util.Date;

public final class AdLoadCallback2 extends OpenAdLoadCallback {
   public final AppOpenAdManager manager;

   public AdLoadCallback2(AppOpenAdManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onAdFailedToLoad(LoadError error) {
      // Clearing isLoading lets the next loadAd call start a fresh request.
      this.manager.isLoading = false;
      StartScreen.adsLoaded = false;
      StringBuilder message = new StringBuilder("onAdFailedToLoad: ");
      message.append((String)error.message);
      Log.d("AppOpenAdManager", message.toString());
   }

   @Override
   public final void onAdLoaded(Object loaded) {
      qa loadedAd = (qa)loaded;
      AppOpenAdManager manager = this.manager;
      manager.ad = loadedAd;
      manager.isLoading = false;
      manager.loadTime = (new Date()).getTime();
      StartScreen.adsLoaded = true;
      Log.d("AppOpenAdManager", "onAdLoaded.");
   }
}
