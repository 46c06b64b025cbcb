/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package c.e.b.a.a;

/** The older ad request, made by its builder a_2. */
public final class e {
    public e(a_2 builder) {
    }

    public static final class a_2 {
    }
}
