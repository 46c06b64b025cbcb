/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package androidx.fragment.app;

/** A fragment host: L its fragment manager. */
public final class h_2 {
    public final Manager L = new Manager();

    public static final class Manager {
        public void W() {
        }
    }
}
