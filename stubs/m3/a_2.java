/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package m3;

/** The interstitial ad type. */
public class a_2 extends interstitial.FullScreenAd {
    public static void a(android.content.Context context, String adUnitId, c3.f_2 request, e3.a_2 callback) {
        load(context, adUnitId, new ads.AdRequestData(request), callback);
    }
}
