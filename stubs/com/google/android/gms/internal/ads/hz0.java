/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package com.google.android.gms.internal.ads;

public interface hz0 {
    void e(boolean value);
}
