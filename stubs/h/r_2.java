/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package h;

/** An ad request builder. */
public final class r_2 {
    public final Object extras;

    public r_2(Object extras) {
        this.extras = extras;
    }
}
