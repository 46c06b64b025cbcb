package app.appmanager.ui;

import android.util.Log;

import com.brivifen.appmanager.MainActivity;

/**
 * Both kinds behave the same. A loaded ad replaces MainActivity.interstitialAd, and a failed load
 * clears it, so there is no ad left to show.
 */
public final class AdLoadCallback extends e3.a_2 {

    public final int kind;

    public AdLoadCallback(int kind) {
        this.kind = kind;
    }

    /*
     * Called when ad is received.
     */
    @Override
    public void B(Object obj) {
        switch (kind) {
            default:
                // Throws ClassCastException if the loaded object is not an m3.a_2.
                m3.a_2 ad = (m3.a_2) obj;
                // Called when an ad has loaded.
                MainActivity.interstitialAd = ad;
                Log.d("ttt", "The ad was loaded.");
                break;
            case 0:
                m3.a_2 ad1 = (m3.a_2) obj;
                MainActivity.interstitialAd = ad1;
                Log.d("ttt", "The ad was loaded.");
        }
    }

    /*
     * Called when the ad fails to load.
     */
    @Override
    public void A(c3.l_2 error) {
        switch (kind) {
            default:
                // Called when an ad request failed.
                MainActivity.interstitialAd = null;
                Log.d("ttt", "The ad failed to load");
                break;
            case 0:
                MainActivity.interstitialAd = null;
                Log.d("ttt", "The ad failed to load");
        }
    }
}
