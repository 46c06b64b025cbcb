/*
 * Checks the launch sequence. The launcher entry is StartScreen, which loads the app open ad and
 * starts no screen during the first four simulated seconds. Within one more second it has cleared
 * the ad and moved on to MainActivity. The test ends by checking that the main list shows the
 * installed package.
 */
package com.brivifen.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.appmanager.ui.AppOpenAdManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Phone.reset();
        Phone.install("org.example.notes", "Notes", "2.1", 4096, 1_699_963_200_000L, 0);
    }

    @Test
    public void launcherShowsTheAppOpenAdThenTheInstalledApps() {
        Intent launcher = Phone.app().getPackageManager().getLaunchIntentForPackage(Phone.app().getPackageName());
        // The launcher entry must be StartScreen itself.
        assertEquals(StartScreen.class.getName(), launcher.getComponent().getClassName());
        StartScreen splash = Robolectric.buildActivity(StartScreen.class, launcher).setup().get();
        AppOpenAdManager ads = ((MyApplication) splash.getApplication()).appOpenAdManager;

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(StartScreen.adsLoaded);
        // After four seconds the ad is loaded but the splash has not started another screen.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the fifth second the manager holds no ad and is not showing one.
        assertNull(ads.ad);
        assertFalse(ads.isShowing);
        MainActivity main = Phone.follow(splash, MainActivity.class);
        Phone.waitFor(() -> main.recyclerView.getAdapter() != null);
        // 4096 bytes shows as "4 Kb".
        assertTrue(String.join("\n", Phone.rows(main.recyclerView)).contains("Notes | Installed on 14/11/2023 | Size 4 Kb | 2.1"));
    }
}
