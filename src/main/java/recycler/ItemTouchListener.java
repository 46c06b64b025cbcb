package recycler;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's item touch listener in the form the app's listeners write it.
 */
public interface ItemTouchListener extends RecyclerView.OnItemTouchListener {

    void onRequestDisallowIntercept();

    void onTouchEvent(MotionEvent event);

    @Override
    default void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        onTouchEvent(event);
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        onRequestDisallowIntercept();
    }
}
