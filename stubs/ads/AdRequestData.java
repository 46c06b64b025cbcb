/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package ads;

/** An ad request. */
public final class AdRequestData {
    public final Object builder;

    public AdRequestData(Object builder) {
        this.builder = builder;
    }
}
