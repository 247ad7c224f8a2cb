/*
 * Receives the rating submitted from FiveRateDialog and sends the user either to FeedbackActivity
 * or to this app's store listing through MarketUtils.
 */
package unnamed

import android.app.Activity
import com.valsario.common.feedback.FeedbackActivity

/**
 * Rating 0 is ignored and leaves the dialog open; below 5 opens feedback, 5 opens this app's
 * store page, and either closes the dialog.
 */
class FeedbackDialogListener(private val activity: Activity, private val dialog: FiveRateDialog) :
        FiveRateDialog.RatingListener {
    override fun onRateSelected(rate: Int) {
        // A rating of 0 means no star was chosen; the tests press submit first and see the dialog
        // stay open.
        if (rate == 0) return
        if (rate < 5) {
            ActivityStarter.startActivity(activity, FeedbackActivity::class.java)
        } else {
            MarketUtils.openMarket(activity, activity.packageName)
        }
        dialog.cancel()
    }
}
