/*
 * Orders AppInfo entries by name, size or install time for sorting app lists. sortType selects the
 * key: 0 compares names ignoring case, 1 compares sizes, and any other value compares install
 * times. order must be "ascending" or "descending"; with any other string, result stays 0 and
 * every pair compares equal.
 */
package app.appmanager.ui;

import java.util.Comparator;

public final class AppComparator2 implements Comparator {
   public final String order;
   public final int sortType;

   public AppComparator2(String order, int sortType) {
      this.sortType = sortType;
      this.order = order;
   }

   /**
    * Casts both arguments to AppInfo, so the comparator only works on lists of AppInfo; any other
    * element type throws ClassCastException.
    */
   @Override
   public final int compare(Object first, Object second) {
      switch(this.sortType) {
      case 0:
         return this.compareBy((AppInfo)first, (AppInfo)second);
      case 1:
         return this.compareBy((AppInfo)first, (AppInfo)second);
      default:
         return this.compareBy((AppInfo)first, (AppInfo)second);
      }
   }

   /**
    * Descending swaps the operands rather than negating the result. Example with sortType 1 and
    * sizes 10 and 20: ascending returns a negative value and descending a positive one.
    */
   public final int compareBy(AppInfo first, AppInfo second) {
      int result = 0;
      switch(this.sortType) {
      case 0:
         if (order.equals("ascending")) {
            result = first.appName.compareToIgnoreCase(second.appName);
         } else if (order.equals("descending")) {
            result = second.appName.compareToIgnoreCase(first.appName);
         }
         return result;
      case 1:
         if (order.equals("ascending")) {
            result = Long.valueOf(first.size).compareTo(Long.valueOf(second.size));
         } else if (order.equals("descending")) {
            result = Long.valueOf(second.size).compareTo(Long.valueOf(first.size));
         }
         return result;
      default:
         if (order.equals("ascending")) {
            result = Long.valueOf(first.installTime).compareTo(Long.valueOf(second.installTime));
         } else if (order.equals("descending")) {
            result = Long.valueOf(second.installTime).compareTo(Long.valueOf(first.installTime));
         }
         return result;
      }
   }
}
