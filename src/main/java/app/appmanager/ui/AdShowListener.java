/*
 * Single callback that AppOpenAdManager.loadAd invokes as soon as it is called.
 */
package app.appmanager.ui;

public interface AdShowListener {
   void onAdReady();
}
