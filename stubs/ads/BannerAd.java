/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package ads;

import android.content.Context;
import android.view.View;

/** A banner: a plain view that loads blank and follows its screen's pause, resume and destroy. */
public final class BannerAd extends View {
    public boolean loaded, paused, destroyed;

    public BannerAd(Context context) {
        super(context);
        setMinimumHeight(50);
    }

    public void loadAd() {
        loaded = true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
