/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package logging;

public final class Logger {
    public static void log(String message, Throwable error) {
        android.util.Log.w("Ads", message, error);
    }
}
