/*
 * A click is turned into a back press on the target, which must be an Activity or the cast throws;
 * kind is not read.
 */
package app.appmanager.ui;

import android.app.Activity;
import android.view.View;

/**
 * Kind 7: the result screen's home button goes back.
 */
public final class HomeClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public HomeClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((Activity) target).onBackPressed();
    }
}
