/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.qa;

/** Background app open ad load: a blank ad, delivered on the main looper. */
public final class LoadTask implements Runnable {
    public final adload.OpenAdLoadCallback callback;

    public LoadTask(Context context, String adUnitId, adrequest.AdRequest request,
            adload.OpenAdLoadCallback callback, int orientation, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Always delivers a blank ad; the SDK's load may fail instead.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new qa()));
    }
}
