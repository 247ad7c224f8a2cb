/*
 * Click handler for the rating dialog's two buttons, chosen by which.
 */
package unnamed

import android.view.View

/**
 * which 0 is submit: hands the chosen rating to the dialog's listener; 1 is close.
 */
class RateClickListener(private val which: Int, private val dialog: FiveRateDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        when (which) {
            // With no listener set, the submit click does nothing and the dialog stays open.
            0 -> dialog.listener?.onRateSelected(dialog.fiveRatesView!!.rateAmount)
            1 -> dialog.cancel()
        }
    }
}
