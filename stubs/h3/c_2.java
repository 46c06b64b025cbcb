/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package h3;

/** Initialisation-complete listener. */
public interface c_2 {
    void a();
}
