/*
 * Shows a message through the shared Toast, creating it on first use and reusing it for later
 * messages.
 */
package unnamed

import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import unnamed.ToastHolder.currentToast

class ToastRunnable(val message: String,
                    val duration: Int) : Runnable {
    override fun run() = try {
        if (currentToast == null) {
            currentToast = Toast.makeText(App.appContext, message, duration)
            // Centering is applied only when the toast is created; view can be null on newer
            // Android versions, hence the safe calls.
            currentToast!!.view?.findViewById<TextView>(android.R.id.message)?.gravity = Gravity.CENTER
        }
        currentToast!!.setText(message)
        currentToast!!.duration = duration
        currentToast!!.show()
        Unit
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
