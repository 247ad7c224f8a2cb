/*
 * Runs tasks off the main thread on one shared executor, or queues them onto the main looper.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object ThreadUtil {
    /**
     * One thread, so background tasks run one at a time in the order given.
     */
    private val background = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun runInBackground(task: Runnable) {
        background.execute(task)
    }

    @JvmStatic
    fun runOnMain(task: Runnable) {
        // A posted task runs later, even when this is called on the main thread.
        Handler(Looper.getMainLooper()).post(task)
    }
}
