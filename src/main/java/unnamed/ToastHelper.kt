/*
 * Queues a toast-showing task onto the main thread through ThreadUtil.
 */
package unnamed

object ToastHelper {
    /**
     * Toasts must be shown on the main thread.
     */
    @JvmStatic
    fun post(toast: Runnable) {
        ThreadUtil.runOnMain(toast)
    }
}
