/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package app.util;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class CascadingPopup {
    public Handler handler;
    public final List showingMenus = new ArrayList();
}
