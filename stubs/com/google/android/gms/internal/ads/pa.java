/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package com.google.android.gms.internal.ads;

/** Hands a loaded app open ad to the app's load callback. */
public final class pa {
    public final adload.OpenAdLoadCallback callback;
    public final String adUnitId;

    public pa(adload.OpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public void onLoaded(qa ad) {
        callback.onAdLoaded(ad);
    }
}
