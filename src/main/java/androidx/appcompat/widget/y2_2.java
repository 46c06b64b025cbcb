package androidx.appcompat.widget;

import android.app.Activity;
import android.view.View;

/**
 * Kind 7: the result screen's home button goes back.
 */
public final class y2_2 implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public y2_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((Activity) target).onBackPressed();
    }
}
