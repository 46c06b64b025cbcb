/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package adclient;

import java.util.HashMap;
import java.util.Map;

public final class Settings {
    public static final Settings instance = new Settings();
    public final Map<Object, Object> flags = new HashMap<>();
}
