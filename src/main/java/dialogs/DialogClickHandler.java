/*
 * Whichever button this listener is attached to, a click finishes the activity together with the
 * activities below it in its task that share its affinity. Neither which nor kind is read.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Kind 3: the exit dialog's YES leaves the app.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int kind;
    public final Activity activity;

    public DialogClickHandler(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
