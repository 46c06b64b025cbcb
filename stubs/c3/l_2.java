/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package c3;

/** A load error. */
public class l_2 extends a_2 {
    public l_2(int code, String message) {
        super(code, message);
    }
}
