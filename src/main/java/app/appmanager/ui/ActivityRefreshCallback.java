/*
 * Implements h3.c_2 by loading MainActivity's interstitial ad for the activity given at
 * construction whenever a() runs.
 */
package app.appmanager.ui;

import com.brivifen.appmanager.MainActivity;

public final class ActivityRefreshCallback  implements h3.c_2{
    public final MainActivity activity;
    public ActivityRefreshCallback(MainActivity activity) {
        this.activity = activity;
    }
    /** Loads the interstitial ad for the activity. */
    @Override
    public final void a() {
        MainActivity.loadInterstitialAd(activity);
    }

}
