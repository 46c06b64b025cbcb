/*
 * Checks the saved-APK screen. The first test saves two selected apps from the main list, then
 * opens the saved list from the navigation menu and reads its rows, the row-tap message, the
 * banner and back navigation. The other two tests reach the same screen with no usable saved file:
 * once with a file for a package that is not installed, and once with a folder name that cannot be
 * created. setUp resets the phone, installs two packages, opens MainActivity and grants the
 * storage permission before each test.
 */
package com.brivifen.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import ads.BannerAd;

@RunWith(RobolectricTestRunner.class)
public class SavedApkTest {

    MainActivity main;

    @Before
    public void setUp() throws Exception {
        Phone.reset();
        // 3000 / 1024 ≈ 2.93, which the saved list shows as "3 Kb".
        Phone.install("org.example.notes", "Notes", "1.0", 3000, 1_699_963_200_000L, 0);
        Phone.install("org.example.maps", "Maps", "2.0", 5_242_880, 1_699_963_200_000L, 0);
        main = Phone.openMain().get();
        // Granted before any screen touches the Downloads folder.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private SavedApkActivity openSaved() {
        // Runs the menu item's action, as a tap in the navigation drawer would.
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_saved, 0);
        SavedApkActivity saved = Phone.follow(main, SavedApkActivity.class);
        // Waits until the screen has set its adapter before the list is read.
        Phone.waitFor(() -> saved.recyclerView.getAdapter() != null);
        return saved;
    }

    @Test
    public void listsTheSavedApksAndTellsTheirPath() {
        // Positions 1 and 2 are Maps and Notes; position 0 is the app itself.
        Phone.tapRow(main.recyclerView, 1);
        Phone.tapRow(main.recyclerView, 2);
        // Saving the selection leads to FinalActivity, which follow waits for.
        main.saveFab.performClick();
        Phone.follow(main, FinalActivity.class);

        SavedApkActivity saved = openSaved();
        List<String> rows = Phone.rows(saved.recyclerView);
        // The rows are sorted before comparing, so the check does not depend on display order; the
        // list is laid out reversed and stacked from the end.
        assertEquals(List.of("Maps | Installed on 14/11/2023 | Size 5.00 Mb | 2.0",
                "Notes | Installed on 14/11/2023 | Size 3 Kb | 1.0"), rows.stream().sorted().toList());
        // Rows in the saved list show no checkbox.
        assertEquals(View.GONE, saved.recyclerView.getChildAt(0).findViewById(R.id.checkbox).getVisibility());
        LinearLayoutManager layout = (LinearLayoutManager) saved.recyclerView.getLayoutManager();
        assertTrue(layout.getReverseLayout() && layout.getStackFromEnd());

        Phone.tapRow(saved.recyclerView, 0);
        assertEquals("App Path: Storage/Download/AppManager", ShadowToast.getTextOfLatestToast());

        // Runs queued main-thread work, so the screen's banner has been added by the time it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        BannerAd banner = (BannerAd) saved.adViewContainer.getChildAt(0);
        // loaded is set only by the banner's loadAd, so this shows the screen requested an ad.
        assertTrue(banner.loaded);
        // android.R.id.home is the action bar's up button.
        shadowOf(saved).clickMenuItem(android.R.id.home);
        assertTrue(saved.isFinishing());
    }

    @Test
    public void withoutSavedApksOfInstalledAppsItSaysSo() throws Exception {
        // This is the same folder that Phone.reset empties.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AppManager");
        folder.mkdirs();
        // The file is named after a package that is not installed, and the list shows nothing for
        // it.
        new File(folder, "org.example.gone.apk").createNewFile();
        SavedApkActivity saved = openSaved();
        assertEquals(0, saved.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, saved.loadingText.getVisibility());
        // The loading text also serves as the empty-list message.
        assertEquals("You haven't saved any App Yet!", saved.loadingText.getText().toString());
    }

    @Test
    public void aSavedFolderThatCannotBeMadeIsReported() {
        // A name longer than the file system allows, so the folder cannot be made.
        MainActivity.savedFolder = "x".repeat(300);
        SavedApkActivity saved = openSaved();
        assertEquals(0, saved.recyclerView.getAdapter().getItemCount());
        // The toast is polled for instead of read once, since it may appear after the screen has
        // opened.
        Phone.waitFor(() -> "Error creating directory".equals(ShadowToast.getTextOfLatestToast()));
    }
}
