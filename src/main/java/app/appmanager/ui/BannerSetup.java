/*
 * Builds a banner for one of two screens and starts its load. run picks the activity by kind and
 * stores the new BannerAd in that activity's adManager field, so the screen can reach it later. It
 * then places the banner in that screen's ad container.
 */
package app.appmanager.ui;

import android.widget.FrameLayout;

import com.brivifen.appmanager.FinalActivity;
import com.brivifen.appmanager.SavedApkActivity;

import ads.BannerAd;

/**
 * Puts a banner into the screen's ad container and loads it: kind 28 for FinalActivity, 29 for
 * SavedApkActivity. The screen pauses, resumes and destroys it.
 */
public final class BannerSetup implements Runnable {

    public final int kind;
    public final Object target;

    public BannerSetup(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        BannerAd banner;
        FrameLayout container;
        if (kind == 28) {
            FinalActivity activity = (FinalActivity) target;
            banner = activity.adManager = new BannerAd(activity);
            container = activity.adViewContainer;
        } else {
            SavedApkActivity activity = (SavedApkActivity) target;
            banner = activity.adManager = new BannerAd(activity);
            container = activity.adViewContainer;
        }
        // Emptying the container first leaves the new banner as its only child, even if run is
        // called again.
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd();
    }
}
