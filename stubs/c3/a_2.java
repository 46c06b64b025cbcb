/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package c3;

/** An ad error. */
public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
