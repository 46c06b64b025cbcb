/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package androidx.appcompat.widget;

/** Hover callbacks of a cascading menu popup. */
public interface u1_2 {
    void i(app.util.MenuModel menu, app.util.MenuItemModel item);

    void f(app.util.MenuModel menu, android.view.MenuItem item);
}
