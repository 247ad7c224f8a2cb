/*
 * Shows a rating dialog whose emoji, title and subtitle follow the star count chosen in a
 * FiveRatesView. onCreate inflates the layout, looks up each view and registers the dialog as a
 * rate-change listener, so onRateChanged can run only after onCreate has filled the view fields it
 * dereferences with !!. The submit and close buttons get RateClickListener instances told apart by
 * 0 and 1, and a SlideAnimationRunnable is posted on the hand image.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valsario.rate.FiveRatesView

class FiveRateDialog(context: Context, themeResId: Int) : Dialog(context, themeResId),
        FiveRatesView.RateChangeListener {
    @JvmField
    var listener: RatingListener? = null
    private var submitView: View? = null
    private var subtitleView: TextView? = null
    private var titleView: TextView? = null
    private var emojiView: ImageView? = null
    private var closeView: View? = null
    var fiveRatesView: FiveRatesView? = null
    var handView: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = LayoutInflater.from(context).inflate(R.layout.five_rate_dialog, null)
        setContentView(rootView)
        // The container is clipped to the outline from RoundedOutlineProvider, so its children are
        // cut to that shape.
        val containerView = rootView.findViewById<View>(R.id.container)!!
        containerView.clipToOutline = true
        containerView.outlineProvider = RoundedOutlineProvider()
        emojiView = rootView.findViewById(R.id.emoji)
        fiveRatesView = rootView.findViewById(R.id.fiveRates)
        titleView = rootView.findViewById(R.id.rates_title)
        subtitleView = rootView.findViewById(R.id.rates_sub_title)
        submitView = rootView.findViewById(R.id.submit)
        closeView = rootView.findViewById(R.id.close)
        handView = rootView.findViewById(R.id.hand_img)
        // Until a rating is chosen the submit button has a flat rounded background with no ripple;
        // the 24 dp corner radius is converted to pixels.
        submitView!!.background = RippleFactory.rippleBackground(
                0xFFEAEAEA.toInt(),
                Dimensions.dpToPx(24f).toFloat(), false
        )
        // Set before this dialog is added as a listener, so the initial zero does not reach
        // onRateChanged here.
        fiveRatesView!!.setRates(0)
        fiveRatesView!!.listeners.add(this)
        submitView!!.setOnClickListener(RateClickListener(0, this))
        closeView!!.setOnClickListener(RateClickListener(1, this))
        // post queues the runnable on the UI thread, so it runs after this onCreate has returned.
        handView?.post(SlideAnimationRunnable(this))
    }

    /**
     * Values 1 to 5 show the title with a matching text, and only 5 uses the loved-it subtitle; 0
     * hides the title while keeping its space and shows the hint text. Any other value leaves the
     * emoji and texts unchanged.
     */
    override fun onRateChanged(rate: Int) {
        when (rate) {
            5 -> {
                emojiView!!.setImageResource(R.drawable.emoji_five_stars)
                titleView!!.visibility = View.VISIBLE
                titleView!!.setText(R.string.message_five_star_five_text)
                subtitleView!!.setText(R.string.sms_loved_it_desc)
            }
            4 -> {
                emojiView!!.setImageResource(R.drawable.emoji_four_stars)
                titleView!!.visibility = View.VISIBLE
                titleView!!.setText(R.string.message_five_star_four_text)
                subtitleView!!.setText(R.string.sms_liked_it_desc)
            }
            3 -> {
                emojiView!!.setImageResource(R.drawable.emoji_three_stars)
                titleView!!.visibility = View.VISIBLE
                titleView!!.setText(R.string.message_five_star_three_text)
                subtitleView!!.setText(R.string.sms_liked_it_desc)
            }
            2 -> {
                emojiView!!.setImageResource(R.drawable.emoji_two_stars)
                titleView!!.visibility = View.VISIBLE
                titleView!!.setText(R.string.message_five_star_two_text)
                subtitleView!!.setText(R.string.sms_liked_it_desc)
            }
            1 -> {
                emojiView!!.setImageResource(R.drawable.emoji_one_star)
                titleView!!.visibility = View.VISIBLE
                titleView!!.setText(R.string.message_five_star_one_text)
                subtitleView!!.setText(R.string.sms_liked_it_desc)
            }
            0 -> {
                emojiView!!.setImageResource(R.drawable.emoji_default)
                titleView!!.visibility = View.INVISIBLE
                subtitleView!!.setText(R.string.sms_five_star_hint_text)
            }
        }
        // Runs for every value, including 0, so after the first change the submit button switches
        // to the second color with a ripple and never returns to the flat background.
        submitView!!.background = RippleFactory.rippleBackground(
                0xFF457FE9.toInt(),
                Dimensions.dpToPx(24f).toFloat(), true
        )
    }

    /**
     * Callback that receives the selected rate as an Int.
     */
    interface RatingListener {
        fun onRateSelected(rate:Int)
    }

}
