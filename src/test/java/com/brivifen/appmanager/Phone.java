/*
 * Imitates the phone around the app for Robolectric tests. It installs packages backed by real APK
 * files of a chosen size and time, registers storage figures, and clears the app's static state.
 * It also drives the UI: waitFor advances the main looper until a condition holds, follow moves
 * from one started activity to the next, and layout, rows, tapRow and shows work on laid-out
 * views. Tests call reset and install before opening any screen, because the app reads these
 * packages, files and fields when it builds its list.
 */
package com.brivifen.appmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part: installed packages with APK files, as a phone has, and the way from one
 * started screen to the next.
 */
public final class Phone {

    /**
     * The application Robolectric created for the current test; installs and preferences go
     * through it.
     */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clears what the app keeps in static fields, as a new process would start. */
    public static void reset() {
        // These fields are static and not tied to any one activity. Clearing them makes the next
        // MainActivity load its list and selection from scratch and start with an empty search
        // query.
        MainActivity.appsAdapter = null;
        MainActivity.appList = null;
        MainActivity.interstitialAd = null;
        StartScreen.adsLoaded = false;
        app.appmanager.ui.SelectedAppList.items.clear();
        app.appmanager.ui.AppsAdapter.searchQuery = "";
        // Files saved by an earlier test would otherwise show in the saved list. listFiles gives
        // null when the folder does not exist, which is why an empty array is used in that case.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AppManager").listFiles();
        for (File file : saved == null ? new File[0] : saved) {
            file.delete();
        }
        // The storage stats are registered again as part of every reset.
        storage();
    }

    /** A 64 GB data partition with 20 GB free, as the storage line reads it. */
    public static void storage() {
        // ShadowStatFs counts in 4096-byte blocks. 16,777,216 total blocks × 4096 = 64 Gb, and
        // 5,242,880 free and available blocks × 4096 = 20 Gb.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, 5 * 1024 * 1024, 5 * 1024 * 1024);
    }

    /** Installs a package whose APK file has the given size and modification time. */
    public static File install(String packageName, String label, String version, long size,
                               long installTime, int flags) throws IOException {
        // Each package gets its own folder under the cache directory, so two packages never share
        // an APK path.
        File apk = new File(app().getCacheDir(), "apks/" + packageName + "/base.apk");
        apk.getParentFile().mkdirs();
        // setLength fixes the file size. Writing the name at offset 0 keeps that size unless the
        // name is longer than size bytes, in which case the file grows to the name's length. For
        // example, 100 bytes with a 16-byte name stays at 100.
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(size);
            file.write(packageName.getBytes());
        }
        // PackageInfo's install times are left unset, so this modification time is the only place
        // the given time is kept.
        apk.setLastModified(installTime);
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        // nonLocalizedLabel is what loadLabel returns, so this is the label the list shows.
        info.nonLocalizedLabel = label;
        // Both source paths point to the file just written, so anything that reads or copies the
        // APK gets that file.
        info.sourceDir = info.publicSourceDir = apk.getPath();
        // Per MainListTest, FLAG_SYSTEM alone keeps a package off the main list, while 0 or
        // FLAG_SYSTEM with FLAG_UPDATED_SYSTEM_APP lists it.
        info.flags = flags;
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = packageName;
        pkg.versionName = version;
        pkg.applicationInfo = info;
        // Registers the package with Robolectric's package manager, so queries for installed
        // packages return it.
        shadowOf(app().getPackageManager()).installPackage(pkg);
        return apk;
    }

    /** Runs the main looper until the condition holds, letting background tasks finish. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time, because simulated looper time moves independently of
        // it.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each pass moves the main looper's clock 10 ms ahead, running posted tasks and any
            // delayed ones now due. The 5 ms real sleep gives background threads time to post
            // their results back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interruption ends the wait as a test failure instead of looping on.
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the given activity to start the expected screen, and starts it. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // A one-element array holds the intent so the lambda can set it, because locals captured
        // by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        // Requests for a result (the uninstaller, permissions) are answered by the tests themselves.
        waitFor(() -> {
            // getNextStartedActivity removes each intent as it returns it. Intents with no
            // component are skipped and dropped.
            next[0] = shadowOf(from).getNextStartedActivity();
            while (next[0] != null && next[0].getComponent() == null) {
                next[0] = shadowOf(from).getNextStartedActivity();
            }
            return next[0] != null;
        });
        // Fails at once when a different screen was started, naming the intent found.
        if (!next[0].getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + next[0]);
        }
        // The new activity is built with the intent that started it, so any extras reach it; setup
        // takes it through create, start and resume.
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** Opens MainActivity and waits for its list. */
    public static ActivityController<MainActivity> openMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The last check ties the wait to this activity's own list, because appsAdapter is static
        // and can remain from a MainActivity opened earlier in the same test.
        waitFor(() -> controller.get().progressBar.getVisibility() == View.GONE && MainActivity.appsAdapter != null
                && controller.get().recyclerView.getAdapter() == MainActivity.appsAdapter);
        layout(controller.get().recyclerView);
        return controller;
    }

    /** Lays the list out at a phone's size so that its rows exist as views. */
    public static void layout(RecyclerView list) {
        // EXACTLY fixes the list at 1080 × 1920 px; RecyclerView creates views only for rows that
        // fit within this height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The texts of each shown row, one line per row. */
    public static List<String> rows(RecyclerView list) {
        layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            // collect walks the row depth-first, so the texts keep the order of the row layout.
            collect(list.getChildAt(i), texts);
            // Joined with " | ", which MainListTest splits on to get each label.
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    /** Taps the given row of the list, as a finger would. */
    public static void tapRow(RecyclerView list, int index) {
        layout(list);
        View row = list.getChildAt(index);
        // getX and getY are relative to the list, the same frame that the list's
        // dispatchTouchEvent expects.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // DOWN and then UP at the same point 50 ms later, well under the long-press timeout, so it
        // counts as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click on ACTION_UP, so the main looper must run before the click's
        // effect can be read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a view that shows the text is on the activity's screen. */
    public static boolean shows(Activity activity, String text) {
        // Runs pending main-thread work first, so a message that was just posted is already on
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.contains(text);
    }

    private static void collect(View view, List<String> texts) {
        // A CheckBox is also a TextView, so it is excluded to keep its text out. Only the
        // TextView's own visibility is checked, not that of its parents.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && !(view instanceof android.widget.CheckBox)) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
