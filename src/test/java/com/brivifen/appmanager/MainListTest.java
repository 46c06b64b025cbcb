/*
 * Checks the main screen's app list against a fixed set of installed packages: which packages are
 * listed, how each row reads, how a stored sort setting reorders the rows, and how row taps,
 * select-all and clear change the selection. Each test starts from Phone.reset and the four
 * installs in setUp, then opens MainActivity through Phone.openMain, which waits until the list is
 * built. Selection is read back from the static MainActivity.appList and SelectedAppList.items, so
 * the row views and those shared lists are checked together.
 */
package com.brivifen.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.appmanager.ui.AppInfo;
import app.appmanager.ui.SelectedAppList;

@RunWith(RobolectricTestRunner.class)
public class MainListTest {

    /**
     * An epoch-millisecond install time. The tests offset it by whole DAY steps so that each
     * package has a different date in the list and a different place in a date sort.
     */
    static final long NOON = 1_699_963_200_000L; // 14/11/2023
    /**
     * 24 × 3600 × 1000 = 86,400,000 ms; the L keeps the product in long arithmetic.
     */
    static final long DAY = 24L * 3600 * 1000;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Runs before the installs, so the list and selection start empty and the storage figures
        // for the header line are registered.
        Phone.reset();
        // The app under test is installed too; it sorts after these names.
        Phone.install("org.example.cafe", "Bistro", "1.0", 512_000, NOON + DAY, 0);
        // FLAG_SYSTEM together with FLAG_UPDATED_SYSTEM_APP; the tests expect this package to be
        // listed.
        Phone.install("org.example.maps", "Atlas", "2.0", 5_242_880, NOON, ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
        // FLAG_SYSTEM alone; the tests expect this package to be left out.
        Phone.install("org.example.clock", "Clock", "3.0", 1_610_612_736, NOON + 2 * DAY, ApplicationInfo.FLAG_SYSTEM);
        // 100 bytes is more than the 16 bytes of the package name that Phone.install writes, so
        // the file stays at 100 bytes.
        Phone.install("org.example.dial", "Dialer", "4.0", 100, NOON + 3 * DAY, 0);
    }

    /**
     * Gives the labels in display order without the app's own row, so sort checks compare only the
     * three test packages, wherever the app itself sorts.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (String row : Phone.rows(main.recyclerView)) {
            // split takes a regex, so the pipe is escaped; index 0 is the row's first visible
            // text, its title.
            names.add(row.split(" \\| ")[0]);
        }
        names.remove("App Manager");
        return names;
    }

    @Test
    public void listsUserAndUpdatedSystemAppsButNotOtherSystemApps() {
        main = Phone.openMain().get();
        List<String> rows = Phone.rows(main.recyclerView);
        // Position 0 is the app's own row, so the installed test packages start at index 1 of
        // rows.
        rows.remove(0); // the app itself, "App Manager"
        // Rows come in name order. 5,242,880 bytes is 5 × 1,048,576 and shows as "5.00 Mb";
        // 512,000 / 1024 gives "500 Kb"; 100 bytes gives "0 Kb".
        assertEquals("Atlas | Installed on 14/11/2023 | Size 5.00 Mb | 2.0", rows.get(0));
        assertEquals("Bistro | Installed on 15/11/2023 | Size 500 Kb | 1.0", rows.get(1));
        assertEquals("Dialer | Installed on 17/11/2023 | Size 0 Kb | 4.0", rows.get(2));
        // Clock carries FLAG_SYSTEM without the updated flag.
        assertFalse(String.join("\n", rows).contains("Clock"));
        // 4 counts the three listed test packages plus the app itself. 20 Gb and 64 Gb come from
        // the stats that Phone.storage registers.
        assertEquals("Selected Apps: 0 / 4\nStorage: 20 Gb / 64 Gb", main.selectedAppsText.getText().toString());
    }

    @Test
    public void sortsByTheStoredFieldAndOrder() {
        // Each case holds the sort field, the order and the expected labels.
        String[][] cases = {
                {"name", "descending", "Dialer,Bistro,Atlas"},
                {"size", "ascending", "Dialer,Bistro,Atlas"},
                {"size", "descending", "Atlas,Bistro,Dialer"},
                {"date", "ascending", "Atlas,Bistro,Dialer"},
                {"date", "descending", "Dialer,Bistro,Atlas"},
        };
        for (String[] c : cases) {
            // commit returns only after the values are written, so the next MainActivity finds
            // them.
            Phone.app().getSharedPreferences("EASYUNINSTALLER", 0).edit()
                    .putString("SORTBY", c[0]).putString("ORDERBY", c[1]).commit();
            // A new MainActivity is opened for each case, so each list is built under the setting
            // just stored.
            main = Phone.openMain().get();
            // The message names the failing case, for example "size ascending". That case expects
            // Dialer (100), Bistro (512,000), Atlas (5,242,880). Date ascending expects Atlas
            // (NOON), Bistro (NOON + DAY), Dialer (NOON + 3 × DAY).
            assertEquals(c[0] + " " + c[1], c[2], String.join(",", names()));
        }
    }

    @Test
    public void formatsStorageSizesInBinaryUnits() {
        // Units step by 1024, and below 1024 the value stays in bytes. 1536 / 1024 = 1.5;
        // 1,048,576 = 1024² prints with no decimals; 4,096,000,000 / 1024³ ≈ 3.815 prints as
        // "3.81"; 2,199,023,255,552 = 2 × 1024⁴.
        assertEquals("1023 byte", MainActivity.formatSize(1023));
        assertEquals("1.5 Kb", MainActivity.formatSize(1536));
        assertEquals("1 Mb", MainActivity.formatSize(1_048_576));
        assertEquals("3.81 Gb", MainActivity.formatSize(4_096_000_000L));
        assertEquals("2 Tb", MainActivity.formatSize(2_199_023_255_552L));
    }

    @Test
    public void tappingARowTogglesItsSelection() {
        main = Phone.openMain().get();
        // The list is laid out from the top and never scrolled, so child 2 is position 2: 0 is the
        // app itself, 1 is Atlas, 2 is Bistro.
        Phone.tapRow(main.recyclerView, 2);
        AppInfo bistro = MainActivity.appList.get(2);
        assertTrue(bistro.selected);
        // The selection holds package names, not labels.
        assertEquals(Arrays.asList("org.example.cafe"), SelectedAppList.items);
        assertEquals("Selected Apps: 1 / 4\nStorage: 20 Gb / 64 Gb", main.selectedAppsText.getText().toString());
        // Lays the list out again before the row views are read, so they show the toggled state.
        Phone.layout(main.recyclerView);
        assertTrue(((CheckBox) main.recyclerView.getChildAt(2).findViewById(R.id.checkbox)).isChecked());
        // A selected row's background is very_light_bg, and it becomes lite_black once the row is
        // deselected.
        assertEquals(main.getResources().getColor(R.color.very_light_bg),
                ((ColorDrawable) main.recyclerView.getChildAt(2).getBackground()).getColor());

        // A second tap on the same row undoes the first.
        Phone.tapRow(main.recyclerView, 2);
        assertFalse(bistro.selected);
        assertTrue(SelectedAppList.items.isEmpty());
        Phone.layout(main.recyclerView);
        assertEquals(main.getResources().getColor(R.color.lite_black),
                ((ColorDrawable) main.recyclerView.getChildAt(2).getBackground()).getColor());
    }

    @Test
    public void selectAllSelectsEveryAppAndUncheckingClears() {
        main = Phone.openMain().get();
        // performClick toggles the box and runs its click handling, just as a tap would.
        main.selectAllCheckBox.performClick();
        // 4 includes the app's own row, so select-all takes every listed app.
        assertEquals(4, SelectedAppList.count());
        assertTrue(MainActivity.appList.stream().allMatch(app -> app.selected));
        assertTrue(main.selectedAppsText.getText().toString().startsWith("Selected Apps: 4 / 4"));

        // Unchecking the box clears every selection, not just the rows on screen.
        main.selectAllCheckBox.performClick();
        assertEquals(0, SelectedAppList.count());
        assertTrue(MainActivity.appList.stream().noneMatch(app -> app.selected));
    }

    @Test
    public void clearRemovesTheSelectionOrAsksForOne() {
        main = Phone.openMain().get();
        // With nothing selected, the message is looked for among the window's views through
        // Phone.shows, not read as a toast.
        main.clearText.performClick();
        assertTrue(Phone.shows(main, "Select some apps first"));

        // Rows 0 and 2 are the app itself and Bistro.
        Phone.tapRow(main.recyclerView, 0);
        Phone.tapRow(main.recyclerView, 2);
        main.clearText.performClick();
        assertEquals(0, SelectedAppList.count());
        assertTrue(MainActivity.appList.stream().noneMatch(app -> app.selected));
        assertEquals("Selection removed!", ShadowToast.getTextOfLatestToast());
        assertTrue(main.selectedAppsText.getText().toString().startsWith("Selected Apps: 0 / 4"));
    }
}
