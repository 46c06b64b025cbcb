/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    /** Initialises the SDK and reports completion on the main looper. */
    public static void b(android.content.Context context, h3.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(listener::a);
    }
}
