/* Stand-in for the ad SDK (not rebuilt; serves no network). */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import wrapper.WrappedObject;

/** A loaded app open ad: a shows it, b holds its content callback j. */
public final class qa {
    public final Remote a = new Remote();
    public final Callbacks b = new Callbacks();

    public static final class Callbacks {
        public e4.a_2 j;
    }

    public static final class Remote {
        /** Reports "shown" then "dismissed" after the call returns. */
        public void H2(WrappedObject activity, Callbacks callbacks) throws RemoteException {
            // Here dismissal follows showing at once; the SDK waits for the user to close.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callbacks.j != null) {
                    callbacks.j.s();
                    callbacks.j.q();
                }
            });
        }
    }
}
