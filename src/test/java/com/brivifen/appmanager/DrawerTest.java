/*
 * Robolectric tests of MainActivity's drawer and back handling on a simulated phone. The tests
 * open the drawer, run its items and check the started activities, toasts, dialogs, stored
 * preferences and list order. Each test starts from Phone.reset and a fresh MainActivity with two
 * apps installed. settleDrawer must follow every opening or closing, so the slide has ended before
 * the drawer state is checked.
 */
package com.brivifen.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.appmanager.ui.AppInfo;
import app.appmanager.ui.SelectedAppList;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    MainActivity main;

    /**
     * Big and Small differ in size, 9000 against 10, so the sort test can tell size order apart;
     * the list also holds the App Manager entry itself.
     */
    @Before
    public void setUp() throws Exception {
        Phone.reset();
        Phone.install("org.example.big", "Big", "1.0", 9000, 0, 0);
        Phone.install("org.example.small", "Small", "1.0", 10, 0, 0);
        main = Phone.openMain().get();
    }

    /**
     * Steps the drawer's scroller and the main looper 100 times in 16 ms frames, about 1.6 seconds
     * in all, so any opening or closing slide has finished.
     */
    private void settleDrawer() {
        for (int i = 0; i < 100; i++) {
            main.drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Runs a drawer item through its menu action, as if chosen; the drawer need not be open for
     * this.
     */
    private void tapItem(int id) {
        main.navigationView.getMenu().performIdentifierAction(id, 0);
    }

    /**
     * Granting write access up front takes the path where no permission request is made first.
     */
    private void grantStorage() {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void menuIconOpensTheDrawerWithTheHeaderFont() {
        main.navMenuButton.performClick();
        settleDrawer();
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        TextView title = main.navigationView.getHeaderView(0).findViewById(R.id.nav_headerText);
        Typeface chunkFive = Typeface.createFromAsset(main.getAssets(), "font/ChunkFive-Regular.otf");
        assertEquals(chunkFive, title.getTypeface());
        assertFalse(chunkFive.equals(new TextView(main).getTypeface()));
    }

    @Test
    public void linkItemsOpenTheirPagesAndCloseTheDrawer() {
        main.navMenuButton.performClick();
        settleDrawer();
        tapItem(R.id.menu_feedback);
        settleDrawer();
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertEquals("market://details?id=com.example.appmanager", feedback.getDataString());

        tapItem(R.id.menu_privacy);
        assertEquals("https://privacy.example/appmanager", shadowOf(main).getNextStartedActivity().getDataString());

        tapItem(R.id.menu_share);
        // The started intent is the chooser; the send intent sits in its EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.appmanager",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Sharing ....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedItemShowsTheInterstitialThenTheSavedScreen() {
        grantStorage();
        Object interstitial = MainActivity.interstitialAd;
        assertNotNull(interstitial);
        tapItem(R.id.menu_saved);
        // Nothing starts at once while an interstitial is held.
        assertNull(shadowOf(main).peekNextStartedActivity());
        Phone.follow(main, SavedApkActivity.class);
        assertNotNull(MainActivity.interstitialAd);
        assertNotSame(interstitial, MainActivity.interstitialAd);

        // With the static ad cleared, Saved starts SavedApkActivity directly.
        MainActivity.interstitialAd = null;
        tapItem(R.id.menu_saved);
        assertEquals(SavedApkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedItemAsksForStorageFirst() {
        tapItem(R.id.menu_saved);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(22, request.requestCode);
        main.onRequestPermissionsResult(22, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission is required to see saved files", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(22, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Phone.follow(main, SavedApkActivity.class);
    }

    private String firstName() {
        return ((AppInfo) MainActivity.appsAdapter.apps.get(0)).appName;
    }

    @Test
    public void sortDialogStoresTheChoiceAndSortsOrCancels() {
        tapItem(R.id.menu_sort);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.gButtonName)).isChecked());
        assertTrue(((RadioButton) dialog.findViewById(R.id.gButtonAscending)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.gButtonSize)).setChecked(true);
        ((RadioButton) dialog.findViewById(R.id.gButtonDescending)).setChecked(true);
        dialog.findViewById(R.id.button_save).performClick();
        assertFalse(dialog.isShowing());
        SharedPreferences prefs = main.getSharedPreferences("EASYUNINSTALLER", 0);
        assertEquals("size", prefs.getString("SORTBY", null));
        assertEquals("descending", prefs.getString("ORDERBY", null));
        // App Manager outranks Big's 9000 here, so it is larger than both installed apps.
        assertEquals("App Manager", firstName());

        tapItem(R.id.menu_sort);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.gButtonSize)).isChecked());
        assertTrue(((RadioButton) dialog.findViewById(R.id.gButtonDescending)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.gButtonAscending)).setChecked(true);
        dialog.findViewById(R.id.button_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Ascending was checked before Cancel, yet ORDERBY is still descending, so Cancel saved
        // nothing.
        assertEquals("descending", prefs.getString("ORDERBY", null));

        tapItem(R.id.menu_sort);
        // The reopened dialog keeps size, so saving with ascending puts the smallest app, Small at
        // 10, first.
        dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.gButtonAscending)).setChecked(true);
        dialog.findViewById(R.id.button_save).performClick();
        assertEquals("Small", firstName());
    }

    @Test
    public void backClosesMenuSearchSelectionDrawerThenAsksToExit() {
        // Opening without animation and idling the looper lets the toggle listener set
        // menuExpanded before back is pressed, so the assert sees back's effect.
        main.fabMenu.open(false);
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.menuExpanded);

        main.searchButton.performClick();
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.appBarLayout.getVisibility());
        assertEquals(View.INVISIBLE, main.searchViewLayout.getVisibility());

        // Tapping row 1 makes a selection for the next back press to clear.
        Phone.tapRow(main.recyclerView, 1);
        main.onBackPressed();
        assertEquals(0, SelectedAppList.count());
        assertEquals("Selection removed!", ShadowToast.getTextOfLatestToast());

        main.navMenuButton.performClick();
        settleDrawer();
        main.onBackPressed();
        settleDrawer();
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Closing the drawer must not also raise the exit dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit?", shadowOf(exit).getTitle().toString());
        // NO closes the dialog and keeps the activity; a second back and YES then finish it.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
