/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package e4;

/** Full-screen content callback: q dismissed, r failed to show, s shown. */
public abstract class a_2 {
    public void q() {
    }

    public void r(c3.a_2 error) {
    }

    public void s() {
    }
}
