/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package c.e.b.a.a;

/** The older ad listener: l when the ad is closed. */
public abstract class c_2 {
    public void l() {
    }
}
