/*
 * Runs an Activity that shows an overlay described by an AdOverlayInfoParcel and passes calls on
 * to the parcel's listeners. P2 decides on creation whether the overlay starts or the activity
 * finishes. k2 saves the hasResumed flag into the state bundle, so a recreated activity that had
 * already resumed finishes in P2. l marks the first resume and finishes the activity on any later
 * call. i, m and v call finishOnce once the activity is finishing, and finishOnce sends M(4) to
 * the listener at most once.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.u40;

import app.tasks.l_2;
import j3.r_2;
import ads.overlay.c_2;
import ads.overlay.h_2;
import m2.c0_2;

public final class OverlayDelegate extends fn {
    public final AdOverlayInfoParcel overlayInfo;
    public final Activity activity;
    /**
     * Set on the first call to l and written out by k2, so restored state shows whether the
     * overlay had already resumed.
     */
    public boolean hasResumed = false;
    /**
     * Guards finishOnce so the listener's M(4) runs at most once, even when several callbacks see
     * the activity finishing.
     */
    public boolean closed = false;

    @Override
    public final void A() {
        h_2 overlayListener = this.overlayInfo.l;
        if (overlayListener != null) {
            overlayListener.r();
        }
    }

    @Override
    public final boolean K() {
        return false;
    }

    @Override
    public final void P2(Bundle bundle) {
        Activity activity = this.activity;
        // Window feature 1 (FEATURE_NO_TITLE) is requested only when this flag is true, and
        // requestWindowFeature has to come before any content is set on the window.
        boolean booleanValue = ((Boolean) r_2.d.c.a(ee.p7)).booleanValue();
        if (booleanValue) {
            activity.requestWindowFeature(1);
        }
        boolean resumedBefore = false;
        if (bundle != null && bundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false)) {
            resumedBefore = true;
        }
        AdOverlayInfoParcel overlayInfoParcel = this.overlayInfo;
        // Finishes without notifying any listener when no parcel was given or the saved bundle
        // says the overlay had already resumed.
        if (overlayInfoParcel == null) {
            activity.finish();
        } else if (resumedBefore) {
            activity.finish();
        } else {
            // Listeners are notified only on a fresh start with a null bundle, not when the
            // activity is recreated from saved state.
            if (bundle == null) {
                j3.a_2 adListener = overlayInfoParcel.k;
                if (adListener != null) {
                    adListener.z();
                }
                u40 eventListener = overlayInfoParcel.H;
                if (eventListener != null) {
                    eventListener.t();
                }
                // A missing shouldCallOnOverlayOpened extra counts as true, so b() is called
                // unless the intent sets it to false.
                if (activity.getIntent() != null && activity.getIntent().getBooleanExtra("shouldCallOnOverlayOpened", true)) {
                    h_2 overlayListener = overlayInfoParcel.l;
                    if (overlayListener != null) {
                        overlayListener.b();
                    }
                }
            }
            c0_2 launcher = l_2.A.a;
            c_2 launchInfo = overlayInfoParcel.j;
            OverlayCallbacks callbacks = launchInfo.r;
            // The activity stays open only when c0_2.l returns true; otherwise it is finished.
            if (c0_2.l(activity, launchInfo, overlayInfoParcel.r, callbacks)) {
                return;
            }
            activity.finish();
        }
    }

    public OverlayDelegate(Activity activity, AdOverlayInfoParcel adOverlayInfoParcel) {
        this.overlayInfo = adOverlayInfoParcel;
        this.activity = activity;
    }

    @Override
    public final void S(f4.a_2 wrapper) {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void i() {
        h_2 overlayListener = this.overlayInfo.l;
        if (overlayListener != null) {
            overlayListener.e0();
        }
        if (this.activity.isFinishing()) {
            finishOnce();
        }
    }

    @Override
    public final void j2(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public final void k2(Bundle bundle) {
        bundle.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", this.hasResumed);
    }

    /**
     * synchronized makes the closed check and the set one step, so two callers cannot both send
     * M(4).
     */
    public final synchronized void finishOnce() {
        if (!this.closed) {
            h_2 overlayListener = this.overlayInfo.l;
            if (overlayListener != null) {
                overlayListener.M(4);
            }
            this.closed = true;
        }
    }

    @Override
    public final void l() {
        // A second call finishes the activity instead of notifying z1 again.
        if (this.hasResumed) {
            this.activity.finish();
            return;
        }
        this.hasResumed = true;
        h_2 overlayListener = this.overlayInfo.l;
        if (overlayListener != null) {
            overlayListener.z1();
        }
    }

    @Override
    public final void m() {
        Activity activity = this.activity;
        if (activity.isFinishing()) {
            finishOnce();
        }
    }

    @Override
    public final void n() {
    }

    @Override
    public final void s() {
    }

    @Override
    public final void t() {
    }

    @Override
    public final void v() {
        Activity activity = this.activity;
        if (activity.isFinishing()) {
            finishOnce();
        }
    }
}
