/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package c3;

/** An ad request. */
public final class f_2 {
    public final h.r_2 builder;

    public f_2(h.r_2 builder) {
        this.builder = builder;
    }
}
