/*
 * One click listener for two jobs, chosen by kind. Kind 2 dismisses the Dialog held in view, and
 * any other kind sets the held View to GONE; neither activity nor the clicked view is read.
 */
package app.appmanager.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Click listeners picked by kind: 2 closes the sort dialog unchanged, 3 hides the search close
 * icon while the opened search field is still empty.
 */
public final class HideClickListener implements View.OnClickListener {

    public final Object activity;
    public final Object view;
    public final int kind;

    public HideClickListener(Object activity, Object view, int kind) {
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View clicked) {
        switch (kind) {
            case 2:
                ((Dialog) view).dismiss();
                break;
            // Every kind but 2 lands here, so view must then be a View or the cast throws.
            default:
                ((View) view).setVisibility(View.GONE);
                break;
        }
    }
}
