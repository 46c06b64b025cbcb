/*
 * Handles an ad being dismissed, failing or shown, with kind choosing the flow. Kind 0 serves the
 * FinalActivity animation path. Any other kind serves MainActivity and moves on to
 * SavedApkActivity after a dismissal or a failure. Every shown event clears
 * MainActivity.interstitialAd and requests a new ad.
 */
package app.appmanager.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brivifen.appmanager.MainActivity;
import com.brivifen.appmanager.R;
import com.brivifen.appmanager.SavedApkActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class AdEventCallback extends e4.a_2 {

    /**
     * Cast to AnimationEndListener when kind is 0 and to MainActivity otherwise; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public AdEventCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public void q() {
        switch (kind) {
            default:
                // Called when ad is dismissed.
                Log.d("ttt1", "The ad was dismissed.");
                Context context = ((MainActivity) target);

                Intent intent = new Intent(context, SavedApkActivity.class);
                context.startActivity(intent);
                break;

            case 0:
                // Called when ad is dismissed.
                Log.d("ttt", "The ad was dismissed.");
        }
    }

    public final int kind;

    /**
     * Called when the ad fails.
     */
    @Override
    public void r(c3.a_2 adError) {
        switch (kind) {
            default:
                Log.d("ttt1", "The ad was failed");

                // The failed ad is dropped and a new one requested before navigation continues, so
                // a failure still leads to SavedApkActivity.
                MainActivity.interstitialAd = null;
                MainActivity context = ((MainActivity) target);
                MainActivity.loadInterstitialAd(context);
                Intent intent = new Intent(context, SavedApkActivity.class);
                context.startActivity(intent);
                break;
            case 0:
        }
    }

    /**
     * Called when the ad is shown.
     **/
    @Override
    public void s() {
        switch (kind) {
            default:
                // Clear the shown ad and load the next one.
                MainActivity.interstitialAd = null;
                MainActivity.loadInterstitialAd (((MainActivity) target ));
                Log.d("ttt1", "The ad was shown.");
                break;

            case 0:
                // Clear the shown ad and request a new one.
                MainActivity.interstitialAd = null;
                AnimationEndListener listener = ((AnimationEndListener) target);

                // getClass() throws NullPointerException here if the listener's activity is null,
                // before any request is built.
                listener.activity.getClass();
                AppCompatActivity activity = listener.activity;
                h.r_2 requestBuilder = new h.r_2(null);

                c3.f_2 request = new c3.f_2(requestBuilder);
                // AdLoadCallback(0) stores the loaded ad in MainActivity.interstitialAd, or sets
                // that field to null when loading fails.
                m3.a_2.a(activity, activity.getResources().getString(R.string.interstitialID), request, new AdLoadCallback(0));
                Log.d("ttt", "The ad was shown.");
                break;
        }
    }
}
