/*
 * Must run once the ad view has been laid out, because adView.height is 0 before layout and would
 * add no padding.
 */
package unnamed

import android.view.View
import com.meldedex.icon.changer.ui.AppListActivity

/**
 * Runs after layout: pads the grid's bottom by the ad's height, so its last row can scroll clear
 * of the ad.
 */
class AdRevealRunnable(private val activity: AppListActivity, private val adView: View) : Runnable {
    override fun run() {
        activity.recyclerView.clipToPadding = false
        activity.recyclerView.setPadding(0, 0, 0, adView.height)
    }
}
