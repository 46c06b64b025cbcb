/*
 * Holds at most one app-open ad, loads a new one when needed and shows it over an activity. loadAd
 * starts a request whose result arrives in AdLoadCallback2, which writes ad, isLoading and
 * loadTime back onto this object. showAd reads those fields and, when no fresh ad is held, falls
 * through to loadAd. isLoading stops overlapping loads, and isShowing stops a second show while
 * one is on screen. Loads must start on the main thread, as loadAd checks.
 */
package app.appmanager.ui;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import adclient.AdLoaderClient;
import adclient.AdSizeSpec;
import adclient.AppOpenClientBuilder;
import adclient.ClientFactory;
import adclient.ClientRegistry;
import adclient.RequestData;
import adclient.Settings;

import adrequest.AdRequest;

import adutil.Logger2;

import app.util.LoadTask;
import app.util.RequestBuilder;

import checks.Checks;

import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.jm;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.pa;
import com.google.android.gms.internal.ads.qa;
import com.google.android.gms.internal.ads.wk;
import com.brivifen.appmanager.MyApplication;
import com.brivifen.appmanager.R;

import java.util.Date;

import wrapper.WrappedObject;

public final class AppOpenAdManager {
   /**
    * The last loaded ad, set by AdLoadCallback2.onAdLoaded.
    */
   public qa ad;
   public final MyApplication app;
   public boolean isLoading;
   public boolean isShowing;
   /**
    * Epoch milliseconds when ad was loaded; isAdAvailable compares it with the current time.
    */
   public long loadTime;

   public AppOpenAdManager(MyApplication application) {
      this.app = application;
      this.ad = null;
      this.isLoading = false;
      this.isShowing = false;
      this.loadTime = 0L;
   }

   public static void checkShowing(AppOpenAdManager manager) {
   }

   /**
    * There are three outcomes. If an ad is already showing, it only logs. If no fresh ad is held,
    * it starts a load, which also tells the listener at once. Otherwise it shows the held ad.
    */
   public static void showAd(AppOpenAdManager manager, Activity activity, AdShowListener listener) {
      if (manager.isShowing) {
         Log.d("AppOpenAdManager", "The app open ad is already showing.");
      } else if (!manager.isAdAvailable()) {
         Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
         loadAd(manager, activity, listener);
      } else {
         Log.d("AppOpenAdManager", "Will show ad.");
         qa shownAd = manager.ad;
         AppOpenContentCallback dismissHandler = new AppOpenContentCallback(manager, listener);
         shownAd.b.j = dismissHandler;
         // isShowing is set before the remote call, so a repeated showAd made meanwhile only logs.
         manager.isShowing = true;

         try {
            shownAd.a.H2(new WrappedObject(activity), shownAd.b);
         } catch (RemoteException e) {
            Logger2.error("#007 Could not call remote method.", e);
            return;
         }
      }

   }

   /**
    * Tells the listener at once, then starts a load unless one is already running or a fresh ad
    * is held.
    */
   public static void loadAd(AppOpenAdManager manager, Activity activity, AdShowListener listener) {
      listener.onAdReady();
      if (!manager.isLoading && !manager.isAdAvailable()) {
         // Set first so that a second call while this one is pending does nothing; the null-client
         // and RemoteException paths below reset it.
         manager.isLoading = true;
         AdLoadCallback2 callback = new AdLoadCallback2(manager);
         String adUnitId = manager.app.getResources().getString(R.string.openAppAdID);
         AdRequest request = new AdRequest(new RequestBuilder(null));
         if (activity == null) {
            throw new NullPointerException("Context cannot be null.");
         } else {
            Checks.checkNotNull(adUnitId, "adUnitId cannot be null.");
            Checks.checkMainThread("#008 Must be called on the main UI thread.");
            ee.b(activity);
            // Load on a background executor when both flags allow it
            if ((Boolean)df.d.l() && (Boolean)Settings.instance.flags.get(ee.G8)) {
               nr.b.execute(new LoadTask(activity, adUnitId, request, callback, 3, 0));
            } else {
               RequestData requestData = request.data;
               wk adapters = new wk();

               try {
                  AdSizeSpec adSize = AdSizeSpec.defaultSpec();
                  ClientFactory factory = ClientRegistry.instance.factory;
                  // Builds a loader client for the default ad size. A null client means no load
                  // starts, so isLoading is reset to let a later call retry.
                  AdLoaderClient client = (AdLoaderClient)(new AppOpenClientBuilder(factory, activity, adSize, adUnitId, adapters)).create(activity, false);
                  if (client != null) {
                     // The callback is registered, together with adUnitId, before loadAd so the
                     // result has somewhere to go.
                     client.setLoadCallback(new pa(callback, adUnitId));
                     client.loadAd(jm.z(activity, requestData));
                  } else {
                     manager.isLoading = false;
                  }
               } catch (RemoteException e) {
                  Logger2.error("#007 Could not call remote method.", e);
                  manager.isLoading = false;
               }
            }
         }
      }
   }

   // A loaded ad counts as available for four hours
   public final boolean isAdAvailable() {
      boolean available;
      // 14400000 ms is 4 × 60 × 60 × 1000. Example: for an ad loaded at time t, a check at t + 3 h
      // 59 min gives true, while a check at exactly t + 4 h gives false because the test is
      // strict.
      if (this.ad != null && (new Date()).getTime() - this.loadTime < 14400000L) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }
}
