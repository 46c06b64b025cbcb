/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package adutil;

public final class Logger2 {
    public static void error(String message, Throwable error) {
        android.util.Log.e("Ads", message, error);
    }
}
