/* Stand-in for a library internal that no job of the app reaches; it only lets the code compile. */
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Typeface cache, keyed by resource and style. */
public final class TypefaceHelper {
    public static final app.util.CompatHelper impl = new app.util.CompatHelper(0);
    public static final Map<String, Typeface> cache = new HashMap<>();

    public static String createCacheKey(Resources resources, int id, int style) {
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }
}
