/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package com.google.android.gms.internal.ads;

public final class jm {
    /** The request in the form the client reads. */
    public static Object z(android.content.Context context, adclient.RequestData data) {
        return data;
    }
}
