/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package androidx.appcompat.widget;

/** A menu item click listener. */
public interface s_2 {
}
