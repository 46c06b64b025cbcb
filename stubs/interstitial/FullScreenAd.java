/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** An interstitial, under the current calls and the older ones (a, f, c(listener), b(request)). */
public class FullScreenAd extends InterstitialAdHandle {
    public boolean loaded = true;
    public c.e.b.a.a.c_2 adListener;

    /** A load succeeds with a blank ad, delivered on the main looper. */
    public static void load(Context context, String adUnitId, ads.AdRequestData request, e3.a_2 callback) {
        // Always succeeds with a blank ad and never calls A; the SDK loads over the network and
        // may fail.
        new Handler(Looper.getMainLooper()).post(() -> callback.B(new m3.a_2()));
    }

    public final void c(Activity activity) {
        show(activity);
    }

    public final void b(e4.a_2 callback) {
        setContentCallback(callback);
    }

    public final boolean a() {
        return loaded;
    }

    public final void f() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.l();
            }
        });
    }

    public final void c(c.e.b.a.a.c_2 listener) {
        adListener = listener;
    }

    public final void b(c.e.b.a.a.e request) {
        loaded = true;
    }
}
