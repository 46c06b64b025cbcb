/*
 * Builds a short snackbar on the given view that asks for a selection. Showing it is left to the
 * caller.
 */
package notice;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Tells the user that the action needs selected apps.
 */
public final class SelectionNotice {

    public static Snackbar make(View view) {
        return Snackbar.make(view, "Select some apps first", Snackbar.LENGTH_SHORT);
    }
}
