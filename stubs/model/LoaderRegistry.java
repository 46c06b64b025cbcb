/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package model;

public final class LoaderRegistry {
    public Loader build(Class model, Class data) {
        return new Loader();
    }
}
