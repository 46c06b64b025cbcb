/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package app.util;

/** Opens the submenu that follows a hovered menu. */
public final class DeferredAction implements Runnable {
    public final MenuInfo next;

    public DeferredAction(CompatHelper helper, MenuInfo next, MenuItemModel item, MenuModel menu, int kind) {
        this.next = next;
    }

    @Override
    public void run() {
    }
}
