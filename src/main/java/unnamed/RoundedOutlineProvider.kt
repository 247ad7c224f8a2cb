/*
 * Gives a view an outline that covers its whole bounds with corners rounded by 12 dp, converted to
 * pixels.
 */
package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import unnamed.Dimensions.dpToPx

class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, dpToPx(12.0f).toFloat())
    }
}
