/*
 * Puts packages into Robolectric's package manager and drains the app's pending work between
 * steps. Both install methods write through the shadow package manager, which backs the app's
 * ordinary PackageManager queries. install also broadcasts ACTION_PACKAGE_ADDED and settles, so
 * receivers and their background work have run before it returns. settle idles the main looper,
 * waits on a task sent through ThreadUtil.runInBackground, then idles again.
 */
package com.meldedex.icon.changer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.SharedPrefs;
import unnamed.ThreadUtil;

/** The host's part in tests: installs launchable apps and lets the app's background work finish. */
public final class TestApps {
    private TestApps() {}

    /** Installs a launchable app, then broadcasts ACTION_PACKAGE_ADDED as the system does. */
    public static void install(Application app, String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // loadLabel returns nonLocalizedLabel when it is set, so the app sees the given label
        // without needing a string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo activity = pm.addActivityIfNotPresent(main);
        activity.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        // The data URI is package:<pkg>, the form the system uses for this broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", pkg, null)));
        settle();
    }

    /** Installs a home launcher. */
    public static void installHome(Application app, String pkg) throws Exception {
        ComponentName home = new ComponentName(pkg, pkg + ".Home");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(home);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        // Without CATEGORY_DEFAULT the filter would not match queries made with
        // MATCH_DEFAULT_ONLY.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(home, filter);
    }

    /** The app keeps one preferences wrapper per process, so each test starts by emptying it. */
    public static SharedPreferences resetPrefs() {
        SharedPreferences prefs = SharedPrefs.Companion.getInstance().prefs;
        // commit() writes synchronously, so the cleared state holds before the test goes on.
        prefs.edit().clear().commit();
        return prefs;
    }

    /** Runs the main looper until the app's background tasks are done and their results are shown. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        ThreadUtil.runInBackground(done::countDown);
        try {
            // Waits at most 10 seconds, then continues whether or not the task ran.
            done.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The second idle applies the results that the background work posted back to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
