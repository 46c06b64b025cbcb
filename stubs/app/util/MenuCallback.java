/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package app.util;

/** Menu builder callback. */
public interface MenuCallback {
    void onMenuModeChanged(MenuModel menu);

    boolean handleMenuItem(MenuModel menu, android.view.MenuItem item);
}
