/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package app.util;

/** An action menu's callbacks: E the menu builder's, J the item listener. */
public final class ActionMenuView {
    public MenuCallback E;
    public androidx.appcompat.widget.s_2 J;
}
