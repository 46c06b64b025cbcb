/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package com.google.android.gms.internal.ads;

/** The background-load flag, off here. */
public final class df {
    public static final df d = new df();

    public Object l() {
        return Boolean.FALSE;
    }
}
