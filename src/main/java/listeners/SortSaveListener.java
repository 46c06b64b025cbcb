/*
 * Turns the dialog's two checked radio buttons into a sort field and an order. It writes them to
 * MainActivity's statics and to the preferences under SORTBY and ORDERBY, then re-sorts both
 * adapter lists with one AppComparator and closes the dialog.
 */
package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import com.brivifen.appmanager.MainActivity;
import com.brivifen.appmanager.R;

import java.util.Collections;

import app.appmanager.ui.AppComparator;

/**
 * The sort dialog's Save: stores the checked field and order, sorts the list by them and closes
 * the dialog.
 */
public final class SortSaveListener implements View.OnClickListener {

    public final MainActivity activity;
    public final RadioGroup fieldGroup;
    public final RadioGroup orderGroup;
    public final Dialog dialog;

    public SortSaveListener(MainActivity activity, RadioGroup fieldGroup, RadioGroup orderGroup, Dialog dialog) {
        this.activity = activity;
        this.fieldGroup = fieldGroup;
        this.orderGroup = orderGroup;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int field = fieldGroup.getCheckedRadioButtonId();
        // The comparator's field codes: 0 name, 1 size, 2 date.
        int sortKind = field == R.id.gButtonSize ? 1 : field == R.id.gButtonDate ? 2 : 0;
        // sortKind indexes this array, so its order must match the codes above; size gives 1 and
        // stores "size".
        MainActivity.sortBy = new String[]{"name", "size", "date"}[sortKind];
        MainActivity.orderBy = orderGroup.getCheckedRadioButtonId() == R.id.gButtonDescending
                ? "descending" : "ascending";
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("SORTBY", MainActivity.sortBy);
        activity.prefsEditor.putString("ORDERBY", MainActivity.orderBy);
        activity.prefsEditor.apply();
        // Without an adapter the choice is only saved. Sorting both lists keeps the shown list and
        // the full copy that the search filter scans in the same order, so a later search keeps
        // the sort.
        if (MainActivity.appsAdapter != null) {
            AppComparator comparator = new AppComparator(MainActivity.orderBy, sortKind);
            Collections.sort(MainActivity.appsAdapter.apps, comparator);
            Collections.sort(MainActivity.appsAdapter.filteredApps, comparator);
            MainActivity.appsAdapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }
}
