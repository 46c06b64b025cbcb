/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package wrapper;

public final class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
