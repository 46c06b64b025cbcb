/*
 * Runs the launch path by hand and prints each step. It installs three packages, resolves the
 * app's launch intent to its first activity, and lets five simulated seconds pass for the app open
 * ad. It then follows to MainActivity and prints its title, its selection line and its rows.
 * Nothing is asserted; a failure shows only as an error thrown by Phone.waitFor or Phone.follow.
 */
package com.brivifen.appmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app the way a launcher does, on a phone with three installed apps, and prints what
 * the user sees. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        long day = 24L * 3600 * 1000;
        // Registers the storage figures that the printed selection line reads.
        Phone.storage();
        Phone.install("org.example.notes", "Notes", "2.1", 3 * 1024 * 1024, 1_699_963_200_000L, 0);
        // Installed 30 days after Notes, with an accented label.
        Phone.install("org.example.camera", "Caméra", "1.0.4", 512 * 1024, 1_699_963_200_000L + 30 * day, 0);
        // A system app with updates, the kind the main list still shows.
        Phone.install("org.example.maps", "Maps", "10.2", 20 * 1024 * 1024, 1_699_963_200_000L + 60 * day,
                android.content.pm.ApplicationInfo.FLAG_SYSTEM | android.content.pm.ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);

        // The launch intent is looked up instead of naming a class, so the run starts at whichever
        // activity the manifest makes the launcher entry.
        Intent launcher = Phone.app().getPackageManager().getLaunchIntentForPackage(Phone.app().getPackageName());
        ResolveInfo resolved = Phone.app().getPackageManager().resolveActivity(launcher, 0);
        // resolveActivity gives only a class name, so the class is loaded by name; that unchecked
        // cast is why the warning is suppressed.
        Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(resolved.activityInfo.name);
        Activity splash = Robolectric.buildActivity(first, launcher).setup().get();
        System.out.println("Launched " + splash.getClass().getSimpleName());

        app.appmanager.ui.AppOpenAdManager ads = ((MyApplication) splash.getApplication()).appOpenAdManager;
        // Five simulated seconds: StartTest shows the splash has loaded the ad by four seconds and
        // moved on within one more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Reads the same three fields that StartTest asserts on after the fifth second.
        System.out.println("App open ad " + (StartScreen.adsLoaded && ads.ad == null && !ads.isShowing
                ? "loaded, shown and dismissed" : "not shown"));
        MainActivity main = Phone.follow(splash, MainActivity.class);
        // Waits for the list before printing, since it is built after the activity opens.
        Phone.waitFor(() -> MainActivity.appsAdapter != null && main.recyclerView.getAdapter() != null);
        System.out.println("Now showing " + main.getClass().getSimpleName() + ": " + main.appTitle.getText());
        System.out.println(main.selectedAppsText.getText());
        for (String row : Phone.rows(main.recyclerView)) {
            System.out.println("  " + row);
        }
    }
}
