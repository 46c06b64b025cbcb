/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package overlay;

public final class AdOverlay {
    public com.google.android.gms.internal.ads.ku adWebView;
}
