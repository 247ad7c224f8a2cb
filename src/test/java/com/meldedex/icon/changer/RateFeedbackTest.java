/*
 * Robolectric tests for FiveRateDialog and FeedbackActivity. The dialog is opened from the home
 * drawer or, in the result test, appears on the second ResultAct. Touching stars updates the
 * title, subtitle and emoji; submit follows FeedbackDialogListener's rules and close cancels. The
 * feedback tests check the empty-text toast, the submit button's colour, the mailto chooser
 * carrying support info, and the toast shown when no app can send email.
 */
package com.meldedex.icon.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldedex.icon.changer.ui.AppListActivity;
import com.meldedex.icon.changer.ui.ChangeIconActivity;
import com.meldedex.icon.changer.ui.ResultAct;
import com.valsario.common.feedback.FeedbackActivity;
import com.valsario.rate.FiveRatesView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FiveRateDialog;

@RunWith(RobolectricTestRunner.class)
public class RateFeedbackTest {
    private Application app;

    @Before public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** The rating dialog as the drawer's "Rate" row opens it. */
    private FiveRateDialog openFromDrawer(AppListActivity home) {
        home.findViewById(R.id.menu_rate).performClick();
        // Pending main-thread tasks are run first, so a dialog queued by the click is already
        // showing.
        shadowOf(Looper.getMainLooper()).idle();
        return (FiveRateDialog) ShadowDialog.getLatestDialog();
    }

    private static void touchStar(FiveRatesView stars, int star) {
        // Star n sits at child index 2 * (n - 1), so star images are every other child; star 3 is
        // child 4.
        View image = stars.getChildAt(2 * (star - 1));
        float x = (image.getLeft() + image.getRight()) / 2f;
        // A single ACTION_DOWN at the star's horizontal centre, 5 pixels down, is enough to select
        // it.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, 5, 0));
    }

    @Test public void touchingStarsChangesEmojiAndTexts() {
        AppListActivity home = Robolectric.buildActivity(AppListActivity.class).setup().get();
        FiveRateDialog dialog = openFromDrawer(home);
        TextView title = dialog.findViewById(R.id.rates_title);
        // The title stays hidden until a star is chosen.
        assertEquals(View.INVISIBLE, title.getVisibility());
        touchStar(dialog.getFiveRatesView(), 3);
        assertEquals(3, dialog.getFiveRatesView().getRateAmount());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(app.getString(R.string.message_five_star_three_text), title.getText().toString());
        // Three stars pairs the liked-it subtitle with the three-star title and emoji; five stars
        // switches the subtitle to loved-it.
        assertEquals(app.getString(R.string.sms_liked_it_desc),
                ((TextView) dialog.findViewById(R.id.rates_sub_title)).getText().toString());
        assertEquals(R.drawable.emoji_three_stars,
                shadowOf(((ImageView) dialog.findViewById(R.id.emoji)).getDrawable()).getCreatedFromResId());
        touchStar(dialog.getFiveRatesView(), 5);
        assertEquals(app.getString(R.string.sms_loved_it_desc),
                ((TextView) dialog.findViewById(R.id.rates_sub_title)).getText().toString());
    }

    @Test public void submitFollowsTheRatingAndCloseCancels() {
        AppListActivity home = Robolectric.buildActivity(AppListActivity.class).setup().get();
        FiveRateDialog dialog = openFromDrawer(home);
        // Submitting with no star leaves the dialog open and starts nothing.
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // 4 stars is below 5, so submit opens FeedbackActivity and closes the dialog.
        dialog.getFiveRatesView().setRates(4);
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(FeedbackActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Each case reopens the dialog, since submit closed the last one.
        dialog = openFromDrawer(home);
        dialog.getFiveRatesView().setRates(5);
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The ending matches both the market and the web address, so the test holds whether or not
        // a store app resolves.
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=" + app.getPackageName()));

        dialog = openFromDrawer(home);
        // Close cancels without starting anything.
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test public void resultScreensRatingDialogFollowsTheSameRules() {
        TestApps.resetPrefs();
        Intent intent = ResultAct.createIntent(app, app.getPackageName(), ChangeIconActivity.ICONS[0]);
        // With preferences reset, the first result counts one success and the second shows the
        // rating dialog.
        Robolectric.buildActivity(ResultAct.class, intent).setup();
        ResultAct second = Robolectric.buildActivity(ResultAct.class, intent).setup().get();
        FiveRateDialog dialog = (FiveRateDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(dialog.isShowing());
        // 2 stars is below 5, so this submit opens FeedbackActivity from the result screen.
        dialog.getFiveRatesView().setRates(2);
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(FeedbackActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void feedbackNeedsTextThenSendsAnEmail() {
        FeedbackActivity left = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Up on the feedback screen finishes it.
        assertTrue(left.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(left.isFinishing());

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TextView submit = activity.findViewById(R.id.feedback_submit_btn);
        submit.performClick();
        // Empty text yields a toast and keeps the screen open.
        assertEquals(app.getString(R.string.sms_feedback_toast_empty_content), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        EditText content = activity.findViewById(R.id.feedback_content);
        content.setText("Great app");
        // With text the submit button turns white; clearing the text later returns it to
        // 0xFF3D4C68.
        assertEquals(Color.WHITE, submit.getCurrentTextColor());
        submit.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The email intent arrives wrapped in a chooser, carried in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", email.getData().getScheme());
        // The body starts with the typed text, followed by a support section that includes the
        // package as bundle_id.
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("Great app") && body.contains("--Support Info--")
                && body.contains("bundle_id:" + app.getPackageName()));
        assertTrue(activity.isFinishing());
        content.setText("");
        assertEquals(0xFF3D4C68, submit.getCurrentTextColor());
    }

    @Test public void feedbackWithoutAnEmailAppSaysSo() {
        // checkActivities makes starting an intent that nothing resolves fail, as on a device
        // without an email app.
        shadowOf(app).checkActivities(true);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("Hello");
        activity.findViewById(R.id.feedback_submit_btn).performClick();
        // The screen then shows the not-supported toast and still finishes.
        assertEquals(app.getString(R.string.setting_device_not_support_message), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
