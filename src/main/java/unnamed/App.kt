/*
 * Keeps an application-wide Context in a static field for helpers that have no Context of their
 * own, and records the first launch time in shared preferences.
 */
package unnamed

import android.app.Application
import android.content.Context

open class App : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set here rather than in onCreate so the context is ready early for code such as
        // Dimensions and RippleFactory, which read it with !!.
        appContext = this
    }

    override fun onCreate() {
        super.onCreate()
        with(SharedPrefs) {
            // Writes only when the key is absent, so later launches keep the first recorded time.
            if (!getInstance().prefs.contains("install_time")) {
                val sharedPrefs = getInstance()
                val currentTimeMillis = System.currentTimeMillis()
                synchronized(sharedPrefs.bucketIndex("install_time")) {
                    sharedPrefs.prefs.edit().putLong(
                        "install_time",
                        currentTimeMillis
                    ).apply()
                }
            }
        }
    }

    companion object {
        @JvmField
        var appContext: Context? = null
    }
}
