/*
 * Slides the hand view across the rating view and back, showing it only while the animation runs.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import unnamed.Dimensions.dpToPx

class SlideAnimationRunnable(val views: FiveRateDialog) : Runnable {
    override fun run() {
        // measuredWidth is 0 until the rating view has been measured, so this needs to run after
        // layout; 25 dp is subtracted so the hand stops short of the right edge.
        val targetTranslation = views.fiveRatesView!!.measuredWidth.toFloat() - dpToPx(25.0f)
        val objectAnimator = ObjectAnimator.ofFloat(views.handView, View.TRANSLATION_X, targetTranslation).setDuration(1200)
        // One repeat makes the animation play twice in total, 2400 ms, restarting from the
        // original position by default.
        objectAnimator.repeatCount = 1
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                views.handView?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                views.handView?.visibility = View.GONE
            }

            // Hiding the view on cancel as well as on end keeps it from being left visible when
            // the animation stops early.
            override fun onAnimationCancel(animation: Animator) {
                views.handView?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        objectAnimator.start()
    }
}
