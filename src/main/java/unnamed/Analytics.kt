/*
 * Forwards each named event unchanged to FlurryAgent, callable statically from Java.
 */
package unnamed

import com.flurry.android.FlurryAgent

object Analytics {
    @JvmStatic
    fun logEvent(name: String) {
        FlurryAgent.logEvent(name)
    }
}
