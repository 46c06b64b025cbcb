/*
 * Gesture listener behind RecyclerTouchListener's GestureDetector. onSingleTapUp returns true so
 * the detector reports a tap, which RecyclerTouchListener turns into onItemClick. onLongPress
 * finds the row under the press and, if there is one and a listener is set, calls onItemLongPress.
 */
package app.appmanager.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLongPressListener extends GestureDetector.SimpleOnGestureListener {
   public final RecyclerItemListener listener;
   public final RecyclerView recyclerView;

   public RecyclerLongPressListener(RecyclerView recyclerView, RecyclerItemListener listener) {
      this.recyclerView = recyclerView;
      this.listener = listener;
   }

   @Override
   public final void onLongPress(MotionEvent event) {
      float x = event.getX();
      float y = event.getY();
      // findChildViewUnder returns null when the press lands outside any row, and then nothing is
      // reported.
      View child = this.recyclerView.findChildViewUnder(x, y);
      if (child != null) {
         RecyclerItemListener listener = this.listener;
         if (listener != null) {
            RecyclerView.ViewHolder holder = this.recyclerView.getChildViewHolder(child);
            if (holder != null) {
               holder.getAbsoluteAdapterPosition();
            }

            listener.onItemLongPress();
         }
      }

   }

   @Override
   public final boolean onSingleTapUp(MotionEvent event) {
      return true;
   }
}
