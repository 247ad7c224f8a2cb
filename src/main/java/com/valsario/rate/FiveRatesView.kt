/*
 * Shows a horizontal row of five images that the user sets by touch to a rating from one to five.
 * init builds the row, and onTouchEvent maps a finger's x position to an image index. setRates
 * then updates the images, rateAmount and every registered listener.
 */
package com.valsario.rate

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import unnamed.Dimensions.dpToPx
import unnamed.R

class FiveRatesView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val imageViews: MutableList<ImageView> = ArrayList()
    val listeners: MutableList<RateChangeListener> = ArrayList()

    /**
     * Holds the count of active images from the last setRates call, and is 0 until then.
     */
    var rateAmount: Int = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val imageSize = dpToPx(28f)

        // Children alternate image and space, nine in all. The four equal-weight spaces spread the
        // 28dp images across the view's width.
        for (i in 0..4) {
            val imageView = ImageView(context)
            imageView.layoutParams = ViewGroup.LayoutParams(imageSize, imageSize)
            imageView.setImageResource(R.drawable.rate_diactive)
            addView(imageView)
            imageViews.add(imageView)

            if (i != 4) {
                val space = Space(context)
                val layoutParams = LayoutParams(0, imageSize)
                layoutParams.weight = 1F
                space.layoutParams = layoutParams
                addView(space)
            }
        }
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Down and move fall through to the hit test, so dragging updates the rating live. Up and
        // all other actions are consumed without any change.
        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
            }
            MotionEvent.ACTION_UP -> {
                return true
            }
            else -> return true
        }

        val x = event!!.x

        //find rate between there
        val size = imageViews.size
        for (i in 0 until size) {
            val imageView = imageViews[i]
            // The event's x and each child's left and right are both in this view's coordinates. A
            // touch over a gap matches no image and leaves the rating as it was. For example, a
            // finger over the third image gives i = 2 and calls setRates(3).
            if (x >= imageView.left && x <= imageView.right) {
                setRates(i + 1)
                break
            }

        }

        return true
    }

    /**
     * amount must lie in 0..5. Images below amount become active and the rest inactive, so 0
     * clears all of them. Listeners are notified on every call, even when the amount is unchanged.
     */
    fun setRates(amount: Int) {
        this.rateAmount = amount
        for (j in 0 until amount) {
            imageViews[j].setImageResource(R.drawable.rate_active)
        }

        val size = imageViews.size
        for (j in amount until size) {
            imageViews[j].setImageResource(R.drawable.rate_diactive)
        }
        for (listener in listeners) {
            listener.onRateChanged(amount)
        }
    }


    interface RateChangeListener {
        fun onRateChanged(amount: Int)
    }
}
