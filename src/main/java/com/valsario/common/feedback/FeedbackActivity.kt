/*
 * Lets the user type feedback and hands it to an email app through a system chooser, then closes.
 * onCreate styles the input and submit button, and afterTextChanged restyles the button whenever
 * the text switches between empty and non-empty. onClick checks the text, builds the message with
 * device details and starts the chooser. FocusHandler and the window-focus callback share one
 * message id. Gaining focus queues a delayed message that focuses the input and shows the
 * keyboard. When the screen is finishing, onPause either cancels that pending message or hides the
 * keyboard.
 */
package com.valsario.common.feedback

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.valsario.common.R
import java.util.Locale
import unnamed.FontManager.FontFace
import unnamed.FontManager
import unnamed.App
import unnamed.ParamMap
import unnamed.RippleFactory
import unnamed.ToastHelper
import unnamed.ToastRunnable
import unnamed.Dimensions.dpToPx

/**
 * Feedback Activity using email.
 */
class FeedbackActivity : AppCompatActivity(), View.OnClickListener, TextWatcher {

    /**
     * Both views are bound in onCreate, and every listener below relies on that having happened.
     */
    private lateinit var contentInput: EditText
    private lateinit var submitButton: TextView

    /**
     * Bound to the main looper, so its keyboard and focus work runs on the UI thread.
     */
    private val focusHandler = FocusHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        // The non-null assertion means the activity's theme must supply an action bar, or onCreate
        // throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        contentInput = findViewById<View>(R.id.feedback_content) as EditText
        submitButton = findViewById<View>(R.id.feedback_submit_btn) as TextView
        submitButton.setOnClickListener(this)

        val typeface = FontManager.loadTypeface(FontFace.CUSTOM_FONT_REGULAR, Typeface.NORMAL)
        contentInput.typeface = typeface

        // Builds the input's outline: a transparent fill with a 1dp stroke and 12dp corners. The
        // guards skip corner or stroke setup when either value is zero.
        val strokeWidthInPx = dpToPx(1f)
        val strokeColor = 0xFFDADBE3.toInt()

        val radius = dpToPx(12f).toFloat()
        val drawable = GradientDrawable()
        drawable.setColor(Color.TRANSPARENT)
        if (radius != 0f) {
            drawable.cornerRadius = radius
        }
        drawable.shape = GradientDrawable.RECTANGLE
        if (strokeWidthInPx > 0) {
            drawable.setStroke(strokeWidthInPx, strokeColor)
        }

        contentInput.background = drawable



        // Starts in the disabled look with the ripple flag false, matching the empty input.
        // afterTextChanged keeps it in step from here on.
        submitButton.background = RippleFactory.rippleBackground(strokeColor, dpToPx(46f).toFloat(), false)
        submitButton.setTextColor(0xFF3D4C68.toInt())

        contentInput.addTextChangedListener(this)
    }

    override fun onClick(v: View) {
        if (v == submitButton) {
            val content = contentInput.text.toString()
            // Empty text only shows a toast and keeps the screen open. Whitespace-only text is not
            // empty, so it is sent.
            if (content.isEmpty()) {
                val toastText = App.appContext!!.getString(R.string.sms_feedback_toast_empty_content)
                val toast = ToastRunnable(toastText, Toast.LENGTH_SHORT)
                // On the main thread the toast is shown directly; otherwise it is posted through
                // ToastHelper.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    ToastHelper.post(toast)
                } else {
                    toast.run()
                }
                return
            }

            val reportInfo = ParamMap<String, String>()
            reportInfo["content"] = content

            // ACTION_SENDTO with a mailto URI limits handlers to email apps. The address travels
            // in the URI, and the subject and body travel as extras.
            val email = Intent(Intent.ACTION_SENDTO)
            email.data = Uri.fromParts("mailto", "support@mail.example", null)
            email.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Dark Mode")

            val body = StringBuilder()
            // The body is the user's text, a blank gap, then one key:value line per device and app
            // field, ending with the current epoch milliseconds.
            body.append(content + "\n\n\n\n\n--Support Info--\n")
            body.append("\nos_version:").append(Build.VERSION.RELEASE)
            body.append("\ndevice_model:").append(Build.MODEL ?: "")
            body.append("\nbrand:").append(Build.BRAND ?: "")

            // country comes from the app configuration's locale, while language comes from the JVM
            // default locale, so the two can disagree.
            body.append("\ncountry:").append(App.appContext!!.resources.configuration.locale.country)
            body.append("\nlanguage:").append(Locale.getDefault().language)

            body.append("\nplatform:").append("android")
            body.append("\nbundle_id:").append(App.appContext!!.packageName)
            body.append("\ntimestamp:").append(System.currentTimeMillis())

            email.putExtra(Intent.EXTRA_TEXT, body.toString())

            val appContext = App.appContext!!
            // The chooser is started from App.appContext rather than from this activity.
            val chooser = Intent.createChooser(email, "Send Email")
            try {
                // a non-Activity context can only start the chooser in a new task
                if (appContext !is Activity) {
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                appContext.startActivity(chooser)
            } catch (e: RuntimeException) {
                val errorText = App.appContext!!.getString(R.string.setting_device_not_support_message)
                val errorToast = ToastRunnable(errorText, Toast.LENGTH_SHORT)
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    ToastHelper.post(errorToast)
                } else {
                    errorToast.run()
                }
                Log.e("StartActivity", "Cannot start activity: $chooser")
            }

            // Reached on both success and failure, so any non-empty submit closes the screen.
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The up arrow acts like back, going through the dispatcher so that any registered
            // back callbacks run.
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // This runs only when leaving for good. A still-queued focus message is dropped so the
        // keyboard never opens; otherwise the open keyboard is hidden. With no focused view, a new
        // unattached View supplies the token.
        if (isFinishing) {
            if (focusHandler.hasMessages(getFocusMessageId())) {
                focusHandler.removeMessages(getFocusMessageId())
            } else {
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    (currentFocus ?: View(this)).windowToken,
                    0
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Each focus gain queues one message, and the 500 ms delay gives the window time
            // before the keyboard opens. Repeated gains can queue several messages, and each one
            // just refocuses the input.
            focusHandler.sendEmptyMessageDelayed(getFocusMessageId(), 500)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // For example, typing the first character takes the length from 0 to 1 and switches to the
        // active ripple look with white text. Deleting the last character restores the disabled
        // look set in onCreate.
        if ((s?.length ?: 0) > 0) {
            //active
            submitButton.background = RippleFactory.rippleBackground(0xFF457FE9.toInt(), dpToPx(46f).toFloat(), true)
            submitButton.setTextColor(Color.WHITE)
        } else {
            //disable
            submitButton.background = RippleFactory.rippleBackground(0xFFDADBE3.toInt(), dpToPx(46f).toFloat(), false)
            submitButton.setTextColor(0xFF3D4C68.toInt())
        }
    }


    @SuppressLint("HandlerLeak")
    private inner class FocusHandler : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            // Any other message id is ignored.
            if (msg.what == getFocusMessageId()) {
                contentInput.requestFocus()
                // ADJUST_RESIZE shrinks the window for the keyboard so the input stays visible.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(contentInput, InputMethodManager.SHOW_FORCED)
            }
        }
    }

    companion object {

        /**
         * The same id is used to post in onWindowFocusChanged, to cancel in onPause and to match
         * in FocusHandler.
         */
        private val focusMessageId = 1021

        fun getFocusMessageId(): Int {
            return focusMessageId
        }
    }


}
