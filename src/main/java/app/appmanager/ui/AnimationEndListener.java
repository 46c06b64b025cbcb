/*
 * When the animation ends, shows the loaded static interstitial ad over FinalActivity and attaches
 * an AdEventCallback of kind 0, which requests the next ad once this one is shown. If no ad is
 * loaded it only logs. The start, cancel and repeat callbacks do nothing.
 */
package app.appmanager.ui;

import android.animation.Animator;
import android.util.Log;

import com.brivifen.appmanager.FinalActivity;
import com.brivifen.appmanager.MainActivity;

// Shows the interstitial ad once the animation ends
public final class AnimationEndListener implements Animator.AnimatorListener {

    public final FinalActivity activity;

    public AnimationEndListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (MainActivity.interstitialAd != null) {
            MainActivity.interstitialAd.c(activity);
            MainActivity.interstitialAd.b(new AdEventCallback(0, this));
        } else {
            Log.d("ttt", "The interstitial ad wasn't ready yet.");
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
