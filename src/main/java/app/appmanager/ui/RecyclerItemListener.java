/*
 * Receives taps and long presses on rows of a RecyclerView, with the adapter position for taps.
 */
package app.appmanager.ui;

public interface RecyclerItemListener {
   void onItemClick(int position);

   void onItemLongPress();
}
