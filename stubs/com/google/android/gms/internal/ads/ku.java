/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package com.google.android.gms.internal.ads;

/** An ad's web view. */
public class ku {
    public void l0() {
    }
}
