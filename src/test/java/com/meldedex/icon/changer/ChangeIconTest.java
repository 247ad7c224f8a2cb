/*
 * Robolectric tests for the icon picker, for the ProxyActivity that pinned shortcuts launch, and
 * for the result screen. The first test follows one flow end to end. Picking a cell pins a
 * shortcut and opens ResultAct with the package and resource. The shortcut's intent, fed to
 * ProxyActivity, then starts the target app in a new task. Later tests check that ProxyActivity
 * ignores unmatched intents, that ResultAct counts successes in preferences and asks for a rating
 * on the second success only, and that its buttons leave the screen.
 */
package com.meldedex.icon.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.meldedex.icon.changer.ui.ChangeIconActivity;
import com.meldedex.icon.changer.ui.ProxyActivity;
import com.meldedex.icon.changer.ui.ResultAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.FiveRateDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangeIconTest {
    private Application app;

    @Before public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test can look up com.example.notes with the label Notes.
        TestApps.install(app, "com.example.notes", "Notes");
    }

    @Test public void choosingAnIconPinsAShortcutThatOpensTheApp() {
        ChangeIconActivity activity = Robolectric.buildActivity(ChangeIconActivity.class,
                ChangeIconActivity.createIntent(app, "com.example.notes")).setup().get();
        assertEquals("Notes", ((TextView) activity.findViewById(R.id.app_label)).getText().toString());
        ViewGroup grid = activity.findViewById(R.id.icon_grid);
        assertEquals(ChangeIconActivity.ICONS.length, grid.getChildCount());
        // Child 2 is the third cell, so the expected resource is ICONS[2].
        grid.getChildAt(2).performClick();

        // Robolectric's ShortcutManager accepts the pin request, so the shortcut shows up here and
        // onIconChosen goes on to start ResultAct.
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("Notes", pinned.get(0).getShortLabel().toString());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultAct.class.getName(), result.getComponent().getClassName());
        assertEquals("com.example.notes", result.getStringExtra("extra_package_name"));
        // The chosen resource travels in extra_select_res; 0 is returned only when that extra is
        // missing.
        assertEquals(ChangeIconActivity.ICONS[2], result.getIntExtra("extra_select_res", 0));

        Intent shortcut = pinned.get(0).getIntent();
        assertEquals(Intent.ACTION_VIEW, shortcut.getAction());
        assertEquals(ProxyActivity.class.getName(), shortcut.getComponent().getClassName());
        // Only create is run: the test expects ProxyActivity to start the app and finish during
        // it.
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, shortcut).create().get();
        Intent opened = shadowOf(proxy).getNextStartedActivity();
        assertEquals("com.example.notes", opened.getComponent().getPackageName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(proxy.isFinishing());
    }

    @Test public void proxyStartsNothingForAnEmptyPathOrAnotherAction() {
        Intent emptyPath = new Intent(Intent.ACTION_VIEW, Uri.parse("iconchanger://open"));
        Intent notView = new Intent(Intent.ACTION_MAIN, Uri.parse("iconchanger://open/com.example.notes"));
        for (Intent intent : new Intent[] {emptyPath, notView}) {
            ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, intent).create().get();
            assertNull(shadowOf(proxy).getNextStartedActivity());
            assertFalse(proxy.handleViewIntent(intent));
        }
    }

    /**
     * Builds ResultAct for Notes with ICONS[1] and runs TestApps.settle before returning, so each
     * call counts as one more success.
     */
    private ResultAct showResult() {
        Intent intent = ResultAct.createIntent(app, "com.example.notes", ChangeIconActivity.ICONS[1]);
        ResultAct activity = Robolectric.buildActivity(ResultAct.class, intent).setup().get();
        TestApps.settle();
        return activity;
    }

    @Test public void resultCountsSuccessesAndAsksForARatingOnTheSecondOnly() {
        // Preferences are cleared so the success counter starts at 0 and the second screen is the
        // one that asks for a rating.
        SharedPreferences prefs = TestApps.resetPrefs();
        ResultAct first = showResult();
        assertNull(ShadowDialog.getLatestDialog());
        // icon_2 shows the chosen drawable, checked by the resource it was created from.
        assertEquals(ChangeIconActivity.ICONS[1],
                shadowOf(((ImageView) first.findViewById(R.id.icon_2)).getDrawable()).getCreatedFromResId());
        assertTrue(((ImageView) first.findViewById(R.id.icon_1)).getDrawable() != null);
        TemplateView ad = first.findViewById(R.id.ad_template);
        assertTrue(ad.headline.getText().toString().contains("YOUR_RESULT_NATIVE_AD_UNIT_ID"));

        showResult();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof FiveRateDialog);
        showResult();
        // The third result shows no new dialog: the latest dialog is still the one the second
        // result showed.
        assertSame(rating, ShadowDialog.getLatestDialog());
        // Three results stored three successes under pref_key_install_success_time.
        assertEquals(3, prefs.getInt("pref_key_install_success_time", 0));
    }

    @Test public void resultButtonsGoHomeOrBack() throws Exception {
        // A launcher package is registered so the home intent can name it.
        TestApps.installHome(app, "com.example.launcher");
        ResultAct activity = showResult();
        activity.findViewById(R.id.btn_to_desktop).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals("com.example.launcher", home.getPackage());
        assertTrue(activity.isFinishing());

        ResultAct next = showResult();
        // btn_change_next and the Up item both just finish the screen.
        next.findViewById(R.id.btn_change_next).performClick();
        assertTrue(next.isFinishing());

        ResultAct up = showResult();
        assertTrue(up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(up.isFinishing());
    }
}
