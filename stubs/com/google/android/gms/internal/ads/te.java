/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package com.google.android.gms.internal.ads;

public final class te {
    public static final te d = new te();

    public Object l() {
        return "";
    }
}
