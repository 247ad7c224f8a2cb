/*
 * Starts an activity of the given class from any context, adding the new-task flag when that
 * context is not an Activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

object ActivityStarter {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun startActivity(context: Context, c: Class<*>?) {
        val intent = Intent(context, c)
        // Android requires a new task when an activity is started from a non-Activity context such
        // as the application.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
