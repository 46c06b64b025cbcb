/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package com.google.android.gms.internal.ads;

/** Mediation adapters, none here. */
public final class wk {
}
