/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package com.google.android.gms.internal.ads;

/** Flag registry. */
public final class ee {
    public static final Object G8 = "G8";

    public static void b(android.content.Context context) {
    }
}
