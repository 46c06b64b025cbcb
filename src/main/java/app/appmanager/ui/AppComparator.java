/*
 * compare hands every pair to compareApps, where sortKind picks the field and the order string
 * picks the direction.
 */
package app.appmanager.ui;

import java.util.Comparator;

// Comparator for sorting the list by name, size or install time
public final class AppComparator implements Comparator<AppInfo> {
    public final int sortKind;
    public final String order;

    public AppComparator(String order,  int sortKind) {
        this.sortKind =sortKind;
        this.order = order;
    }

    @Override
    public int compare(AppInfo a, AppInfo b) {
        switch (sortKind){
            case 0:
                return compareApps(a,b);
            case 1:
                return compareApps(a,b);

            default:
                return compareApps(a,b);

        }


    }


    /**
     * sortKind 0 compares names ignoring case, 1 compares size, and any other value compares
     * install time. "ascending" compares a to b and "descending" swaps them: sizes 10 and 20 give
     * -1 ascending and 1 descending. Any other order string returns 0 for every pair, and a null
     * order throws NullPointerException.
     */
    public final int compareApps(AppInfo a, AppInfo b) {
        switch (sortKind){
            case 0:
                int byName = 0;
                if (order.equals("ascending")) {
                    byName = a.appName.compareToIgnoreCase(b.appName);
                } else if (order.equals("descending")) {
                    byName = b.appName.compareToIgnoreCase(a.appName);
                }
                return byName;
            case 1:
                int bySize = 0;
                if (order.equals("ascending")) {
                    bySize = Long.valueOf(a. size).compareTo(b. size);
                } else if (order.equals("descending")) {
                    bySize = Long.valueOf(b.size).compareTo(a.size);
                }
                return bySize;
            default:
                    int byDate = 0;
                if (order.equals("ascending")) {
                    byDate = Long.valueOf(a.installTime).compareTo(b.installTime);
                } else if (order.equals("descending")) {
                    byDate = Long.valueOf(b.installTime).compareTo(a.installTime);
                }
                return byDate;
        }
    }

}
