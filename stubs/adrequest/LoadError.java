/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package adrequest;

public final class LoadError {
    public final Object message;

    public LoadError(Object message) {
        this.message = message;
    }
}
