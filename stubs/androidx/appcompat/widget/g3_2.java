/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package androidx.appcompat.widget;

/** The engine's parts. */
public final class g3_2 {
    public Object j, k, l, m, n, o, p;
}
