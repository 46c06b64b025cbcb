/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package e3;

/** Interstitial load callback: B on load, A on failure. */
public abstract class a_2 {
    public abstract void B(Object ad);

    public abstract void A(c3.l_2 error);
}
