/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class nr {
    public static final Executor b = android.os.AsyncTask.THREAD_POOL_EXECUTOR;
}
