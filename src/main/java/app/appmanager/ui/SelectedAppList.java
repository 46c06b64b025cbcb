/*
 * Process-wide list of selected items kept in a static field; count reports its size.
 */
package app.appmanager.ui;

import java.util.ArrayList;

public abstract class SelectedAppList {
   public static final ArrayList items = new ArrayList();

   public static int count() {
      return items.size();
   }
}
