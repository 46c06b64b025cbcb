/*
 * Runs one of three actions on a pl1 target, chosen by the mode j: 0 calls w(), 1 calls d on the
 * target's v only while Q is false, and any other mode sets the target's K to true.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements Runnable {
    public final int j;
    public final pl1 k;

    public ll1(pl1 target, int mode) {
        this.j = mode;
        this.k = target;
    }

    @Override
    public final void run() {
        switch (this.j) {
            case 0:
                this.k.w();
                break;
            case 1:
                pl1 target = this.k;
                if (!target.Q) {
                    yk1 listener = target.v;
                    listener.d(target);
                    break;
                }
                break;
            default:
                this.k.K = true;
                break;
        }
    }
}
