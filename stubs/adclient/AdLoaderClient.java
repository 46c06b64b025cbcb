/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.pa;
import com.google.android.gms.internal.ads.qa;

/** Loads an app open ad: a blank one, delivered on the main looper. */
public final class AdLoaderClient {
    public pa loadCallback;

    public void setLoadCallback(pa callback) {
        loadCallback = callback;
    }

    public void loadAd(Object request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onLoaded(new qa()));
    }
}
