/*
 * Robolectric tests of MainActivity's floating action buttons and of the two result screens. setUp
 * installs Notes and Maps with APK files of 3000 and 5000 bytes, selects both rows and opens the
 * FAB menu. Each test then shares, saves or uninstalls them and checks intents, files, toasts, the
 * selection and the result texts. Save and uninstall end in FinalActivity, which Phone.follow
 * reaches.
 */
package com.brivifen.appmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.BannerAd;
import app.appmanager.ui.SelectedAppList;

@RunWith(RobolectricTestRunner.class)
public class FabTest {

    MainActivity main;
    File notesApk, mapsApk;

    @Before
    public void setUp() throws Exception {
        Phone.reset();
        notesApk = Phone.install("org.example.notes", "Notes", "1.0", 3000, 0, 0);
        mapsApk = Phone.install("org.example.maps", "Maps", "2.0", 5000, 0, 0);
        main = Phone.openMain().get();
        // Notes is tapped before Maps, and later checks rely on this order: share lists Notes
        // first, and uninstall asks about Notes first.
        Phone.tapRow(main.recyclerView, 2); // Notes
        Phone.tapRow(main.recyclerView, 1); // Maps
        main.fabMenu.open(false);
        shadowOf(Looper.getMainLooper()).idle();
        // The toggle listener must already have marked the menu open, so an action closing it
        // shows in menuExpanded.
        assertTrue(main.menuExpanded);
    }

    /**
     * Where save is expected to write each APK: Downloads/AppManager/ followed by the package name
     * and ".apk".
     */
    private File saved(String packageName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "AppManager/" + packageName + ".apk");
    }

    private void grantStorage() {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void shareSendsAContentUriForEachSelectedApk() {
        main.shareFab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.menuExpanded);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("application/*", send.getType());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        for (Uri uri : uris) {
            assertEquals("content", uri.getScheme());
            assertEquals("com.brivifen.appmanager.provider", uri.getAuthority());
        }
        // Each URI path ends with the installed APK's path, in selection order.
        assertTrue(uris.get(0).getPath().endsWith(notesApk.getPath()));
        assertTrue(uris.get(1).getPath().endsWith(mapsApk.getPath()));
    }

    @Test
    public void saveCopiesEachSelectedApkAndShowsTheResult() throws Exception {
        grantStorage();
        main.saveFab.performClick();
        FinalActivity result = Phone.follow(main, FinalActivity.class);
        assertArrayEquals(Files.readAllBytes(notesApk.toPath()), Files.readAllBytes(saved("org.example.notes").toPath()));
        // Maps is checked by length only: 5000 bytes, as installed.
        assertEquals(5000, saved("org.example.maps").length());
        // The message keeps two spaces after the count and uses the plural "Apps" for 2.
        assertEquals("2  Apps Saved.", result.messageText.getText().toString());
        assertEquals("Saved Path: Storage/Download/AppManager/", result.pathText.getText().toString());
    }

    @Test
    public void saveAsksForStorageAndRespectsTheAnswer() {
        main.saveFab.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(11, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        main.onRequestPermissionsResult(11, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission is required to save APKs", ShadowToast.getTextOfLatestToast());
        assertFalse(saved("org.example.notes").exists());
        // An interrupted request answers with no results at all.
        ShadowToast.reset();
        main.onRequestPermissionsResult(11, new String[0], new int[0]);
        assertEquals("Permission is required to save APKs", ShadowToast.getTextOfLatestToast());

        main.onRequestPermissionsResult(11, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Phone.follow(main, FinalActivity.class);
        assertTrue(saved("org.example.maps").exists());
    }

    @Test
    public void saveOfAPackageGoneBeforeTheCopyReportsAnError() {
        grantStorage();
        shadowOf(main.getPackageManager()).removePackage("org.example.maps");
        main.saveFab.performClick();
        // The test waits for the error toast rather than checking for it right after the click.
        Phone.waitFor(() -> "Error! Try again".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved("org.example.notes").exists());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Takes the next intent started for a result and checks that it is an uninstall request for
     * that package and that it asks for a result back.
     */
    private Intent nextUninstall(String packageName) {
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, request.intent.getAction());
        assertEquals("package:" + packageName, request.intent.getDataString());
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
        return request.intent;
    }

    @Test
    public void uninstallRemovesEachConfirmedAppThenShowsTheCount() {
        main.uninstallFab.performClick();
        shadowOf(main).receiveResult(nextUninstall("org.example.notes"), Activity.RESULT_OK, null);
        // After Notes, only Maps stays selected, and the counter shows 1 of the 2 apps left.
        assertEquals(List.of("org.example.maps"), SelectedAppList.items);
        assertEquals(2, MainActivity.appList.size());
        assertTrue(main.selectedAppsText.getText().toString().startsWith("Selected Apps: 1 / 2"));

        shadowOf(main).receiveResult(nextUninstall("org.example.maps"), Activity.RESULT_OK, null);
        assertEquals(1, MainActivity.appList.size());
        FinalActivity result = Phone.follow(main, FinalActivity.class);
        assertEquals("2  Apps Removed.", result.messageText.getText().toString());
        assertEquals(View.GONE, result.pathText.getVisibility());
    }

    @Test
    public void uninstallCancelOrFailureEndsTheBatch() {
        main.uninstallFab.performClick();
        shadowOf(main).receiveResult(nextUninstall("org.example.notes"), Activity.RESULT_FIRST_USER, null);
        assertEquals("Failed to Uninstall the App", ShadowToast.getTextOfLatestToast());
        assertEquals(2, SelectedAppList.count());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        main.uninstallFab.performClick();
        shadowOf(main).receiveResult(nextUninstall("org.example.notes"), Activity.RESULT_OK, null);
        shadowOf(main).receiveResult(nextUninstall("org.example.maps"), Activity.RESULT_CANCELED, null);
        FinalActivity result = Phone.follow(main, FinalActivity.class);
        assertEquals("1  App Removed.", result.messageText.getText().toString());
        assertEquals(List.of("org.example.maps"), SelectedAppList.items);
    }

    @Test
    public void actionsWithNothingSelectedAskForASelection() {
        main.clearText.performClick();
        for (View fab : new View[]{main.shareFab, main.uninstallFab}) {
            fab.performClick();
            assertTrue(Phone.shows(main, "Select some apps first"));
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void resultScreenShowsItsBannerAndAnInterstitialAfterTheAnimation() {
        Intent intent = new Intent(main, FinalActivity.class).putExtra("COUNT", 1).putExtra("ISSAVED", true);
        var controller = Robolectric.buildActivity(FinalActivity.class, intent).setup();
        FinalActivity result = controller.get();
        // A count of 1 gives the singular "App".
        assertEquals("1  App Saved.", result.messageText.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper idles, the container's first child is the loaded banner.
        BannerAd banner = (BannerAd) result.adViewContainer.getChildAt(0);
        assertTrue(banner.loaded);
        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        assertFalse(banner.paused);

        Object interstitial = MainActivity.interstitialAd;
        assertNotNull(interstitial);
        // The animation needs its composition before it can play.
        Phone.waitFor(() -> result.lottieAnimation.getComposition() != null);
        // What a shown window tells its views; Robolectric's window does not.
        result.lottieAnimation.onVisibilityAggregated(true);
        // Three seconds of looper time let the animation end and the interstitial show, after
        // which MainActivity holds a different interstitial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(MainActivity.interstitialAd);
        assertNotSame(interstitial, MainActivity.interstitialAd);

        result.homeButton.performClick();
        assertTrue(result.isFinishing());
        controller.destroy();
        assertTrue(banner.destroyed);
    }

    @Test
    public void earlierResultScreenShowsTheSameTexts() {
        Intent intent = new Intent(main, FinishActivity.class).putExtra("COUNT", 3).putExtra("ISSAVED", true);
        FinishActivity finish = Robolectric.buildActivity(FinishActivity.class, intent).setup().get();
        assertEquals("3  Apps Saved.", finish.messageView.getText().toString());
        assertEquals("Saved Path: Storage/AppManager/", finish.pathView.getText().toString());
    }
}
