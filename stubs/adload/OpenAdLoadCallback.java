/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package adload;

/** App open ad load callback. */
public abstract class OpenAdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(adrequest.LoadError error);
}
