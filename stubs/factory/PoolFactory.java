/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package factory;

public interface PoolFactory {
    Object create();
}
