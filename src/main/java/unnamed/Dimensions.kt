/*
 * Converts dp to pixels and looks up the system status bar height, keeping each result in the
 * object after the first successful lookup.
 */
package unnamed

import android.content.Context
import android.util.DisplayMetrics

object Dimensions {

    private val TAG = Dimensions::class.java.simpleName

    private var density = 0f
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        // Density is densityDpi divided by the 160 dpi baseline; e.g. 480 dpi gives 3.0, so 24 dp
        // becomes 72 px.
        if (density <= 0) {
            density = App.appContext!!.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()
        }
        return Math.round(dp * density)
    }

    private var statusBarHeight: Int = 0
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // A zero height is not kept, so when the resource is missing the lookup repeats on every
        // call.
        if (statusBarHeight > 0) {
            return statusBarHeight
        }
        var result = 0
        val resourceId =
                context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        statusBarHeight = result
        return statusBarHeight
    }
}
