/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package adclient;

public final class AdSizeSpec {
    public static AdSizeSpec defaultSpec() {
        return new AdSizeSpec();
    }
}
