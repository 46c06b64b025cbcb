/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package loaders;

public final class StreamLoader extends model.Loader {
    public StreamLoader(Object opener) {
    }
}
