/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package adrequest;

public final class AdRequest {
    public final adclient.RequestData data = new adclient.RequestData();

    public AdRequest(Object builder) {
    }
}
