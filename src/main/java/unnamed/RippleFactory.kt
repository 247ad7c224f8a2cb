/*
 * Builds a filled rectangle background with optional rounded corners, optionally wrapped in a
 * ripple whose color comes from a resource.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable

object RippleFactory {

    @JvmStatic
    fun rippleBackground(
        color : Int,
        radius : Float,
        addRipple : Boolean
    ) : Drawable {
        // Needs App.appContext, which App sets in attachBaseContext; if it is still null the !!
        // throws.
        val res = App.appContext!!.resources
        val rippleColor = res.getColor(R.color.ripples_ripple_color)
        val drawable = GradientDrawable()
        drawable.setColor(color)
        // A zero radius leaves the corners square.
        if (radius != 0F)
            drawable.cornerRadius = radius
        drawable.shape = GradientDrawable.RECTANGLE
        return if (addRipple)
            // The drawable is the ripple's content, and the null argument means no separate mask
            // layer is given.
            RippleDrawable(
                    ColorStateList.valueOf(
                            rippleColor
                    ), drawable, null
            )
        else drawable
    }
}
