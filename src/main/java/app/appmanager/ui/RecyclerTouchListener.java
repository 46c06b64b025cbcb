/*
 * Turns raw touches on a RecyclerView into item clicks and long presses. Intercepted events go to
 * a GestureDetector driven by RecyclerLongPressListener. When the detector reports a completed tap
 * over a row, that row's adapter position goes to onItemClick, while long presses are reported by
 * the gesture listener itself. The touch stream is never claimed, so scrolling and child views
 * keep working.
 */
package app.appmanager.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
   public final GestureDetector gestureDetector;
   public final RecyclerItemListener listener;

   public RecyclerTouchListener(Context context, RecyclerView recyclerView, RecyclerItemListener listener) {
      this.listener = listener;
      this.gestureDetector = new GestureDetector(context, new RecyclerLongPressListener(recyclerView, listener));
   }

   @Override
   public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
      View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
      if (child != null) {
         RecyclerItemListener listener = this.listener;
         // The detector is fed only while a row is under the finger and a listener is set, because
         // the check short-circuits.
         if (listener != null && this.gestureDetector.onTouchEvent(event)) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            int position;
            if (holder != null) {
               position = holder.getAbsoluteAdapterPosition();
            } else {
               // -1 stands for no known position of the touched view.
               position = -1;
            }

            listener.onItemClick(position);
         }
      }

      // Returning false lets the RecyclerView and its rows keep handling the event.
      return false;
   }

   @Override
   public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
   }

   @Override
   public final void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
   }
}
