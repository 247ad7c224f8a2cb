/*
 * Robolectric tests for app start and the AppListActivity home screen. They check that ICApp keeps
 * its first install time, initializes ads, registers PackageAddedReceiver and tracks the current
 * activity. They also check that the grid lists installed apps sorted by label, shows a native ad
 * and opens ChangeIconActivity on tap. Further tests check that an app installed while the screen
 * is shown gets added, and that each drawer row closes the drawer and opens feedback, the privacy
 * page or the rating dialog.
 */
package com.meldedex.icon.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.ads.nativetemplates.TemplateView;
import com.meldedex.icon.changer.ui.AppListActivity;
import com.meldedex.icon.changer.ui.ChangeIconActivity;
import com.meldedex.icon.changer.ui.WebViewAct;
import com.meldedex.icon.changer.util.PackageAddedReceiver;
import com.valsario.common.feedback.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.FiveRateDialog;
import unnamed.MobileAdsManager;
import unnamed.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private Application app;

    @Before public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private AppListActivity startHome() {
        // Uses the launch intent the package manager returns for this app, as a launcher tap
        // would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppListActivity activity = Robolectric.buildActivity(AppListActivity.class, launch).setup().get();
        TestApps.settle();
        return activity;
    }

    private static List<String> gridLabels(AppListActivity activity) {
        List<String> labels = new ArrayList<>();
        // A RecyclerView creates no child views until it is measured and laid out, so this forces
        // a 1080 by 1920 layout; only rows that fit on that screen are read.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            labels.add(((TextView) activity.recyclerView.getChildAt(i).findViewById(R.id.app_label)).getText().toString());
        }
        return labels;
    }

    @Test public void appStartStoresInstallTimeOnceAndWiresServices() {
        assertTrue(app instanceof ICApp);
        SharedPreferences prefs = SharedPrefs.Companion.getInstance().prefs;
        // The application has already been created, so install_time exists; a second onCreate must
        // leave it unchanged.
        long installTime = prefs.getLong("install_time", -1);
        assertTrue(installTime > 0);
        app.onCreate();
        assertEquals(installTime, prefs.getLong("install_time", -1));

        // Ad setup must have finished, not merely begun.
        assertTrue(MobileAdsManager.getInstance().initialized);
        assertFalse(MobileAdsManager.getInstance().initializing);
        boolean registered = false;
        // Looks for a PackageAddedReceiver registered with a filter for the package-added action.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered |= wrapper.getBroadcastReceiver() instanceof PackageAddedReceiver
                    && wrapper.getIntentFilter().hasAction(Intent.ACTION_PACKAGE_ADDED);
        }
        assertTrue(registered);
        AppListActivity activity = startHome();
        // The resumed home screen is recorded as ICApp.currentActivity.
        assertSame(activity, ICApp.currentActivity);
    }

    @Test public void homeGridListsInstalledAppsAndTapOpensChangeIcon() {
        TestApps.install(app, "com.example.notes", "Notes");
        TestApps.install(app, "com.example.camera", "Camera");
        AppListActivity activity = startHome();

        assertEquals("Icon Changer", activity.toolbar.getTitle().toString());
        // The progress bar is hidden once the list has loaded.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(4, activity.recyclerView.getNumColumns());
        List<String> labels = gridLabels(activity);
        // Camera must come before Notes because the list is sorted by label; the label list serves
        // as the failure message.
        assertTrue(labels.toString(), labels.indexOf("Camera") >= 0 && labels.indexOf("Camera") < labels.indexOf("Notes"));
        TemplateView ad = activity.findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The home ad's headline contains the app list ad unit id.
        assertTrue(ad.headline.getText().toString().contains("YOUR_APP_LIST_NATIVE_AD_UNIT_ID"));

        // The row index matches the child index because gridLabels reads the children in order.
        activity.recyclerView.getChildAt(labels.indexOf("Notes")).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeIconActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.example.notes", next.getStringExtra("extra_package_name"));
    }

    @Test public void newlyInstalledAppAppearsInTheShownGrid() {
        AppListActivity activity = startHome();
        assertFalse(gridLabels(activity).contains("Maps"));
        // The screen is not rebuilt, so Maps must reach the shown grid while it stays open.
        TestApps.install(app, "com.example.maps", "Maps");
        assertTrue(gridLabels(activity).contains("Maps"));
    }

    @Test public void drawerRowsOpenTheirScreensAndCloseTheDrawer() throws Exception {
        AppListActivity activity = startHome();
        ImageButton navigation = null;
        // The drawer's navigation button is the toolbar's ImageButton child; the loop keeps the
        // last one found.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) navigation = (ImageButton) activity.toolbar.getChildAt(i);
        }
        assertNotNull(navigation);
        int[] rows = {R.id.menu_feedback, R.id.menu_privacy, R.id.menu_rate};
        // null marks the Rate row, which opens a FiveRateDialog instead of a screen.
        Class<?>[] screens = {FeedbackActivity.class, WebViewAct.class, null};
        for (int i = 0; i < rows.length; i++) {
            navigation.performClick();
            assertEquals(View.VISIBLE, activity.navigationView.getVisibility());
            activity.findViewById(rows[i]).performClick();
            // Each row must close the drawer before the next pass of the loop reopens it.
            assertFalse(activity.drawerLayout.isDrawerOpen(activity.navigationView));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (screens[i] != null) {
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
            } else {
                assertTrue(ShadowDialog.getLatestDialog() instanceof FiveRateDialog);
            }
        }

        WebViewAct privacy = Robolectric.buildActivity(WebViewAct.class).setup().get();
        WebView page = (WebView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        // The privacy URL resolves to a bundled asset, and that asset must be the policy page.
        assertEquals("file:///android_asset/privacy.html", url);
        try (InputStream in = app.getAssets().open("privacy.html")) {
            assertTrue(new String(in.readAllBytes()).contains("<title>Privacy Policy</title>"));
        }
    }
}
