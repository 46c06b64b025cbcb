/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** A loaded interstitial: showing it reports "shown" then "dismissed" after the call returns. */
public class InterstitialAdHandle {
    public e4.a_2 contentCallback;

    public void setContentCallback(e4.a_2 callback) {
        contentCallback = callback;
    }

    /**
     * Here dismissal comes at once; the SDK waits for the user.
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (contentCallback != null) {
                contentCallback.s();
                contentCallback.q();
            }
        });
    }
}
