/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package com.google.android.gms.internal.ads;

import android.net.Uri;

public final class a8 {
    public Signals b;

    public static Uri c(Uri uri, Object signals) throws b8 {
        return uri;
    }

    public static final class Signals {
        public Object h(android.content.Context context) {
            return null;
        }
    }
}
