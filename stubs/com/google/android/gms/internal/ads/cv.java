/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package com.google.android.gms.internal.ads;

public interface cv {
    zz0 a_5();
}
