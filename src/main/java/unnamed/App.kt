package unnamed

import android.app.Application
import android.content.Context

class App : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set here, before onCreate, so code running during startup can read appContext.
        appContext = this
    }

    override fun onCreate() {
        super.onCreate()
        with(SharedPrefs) {
            // Stores the first launch time only once; later launches keep the existing value.
            if (!instance.preferences!!.contains("install_time")) {
                val sharedPrefs = instance
                val currentTimeMillis = System.currentTimeMillis()
                synchronized(sharedPrefs.getLock("install_time")) {
                    sharedPrefs.preferences!!.edit().putLong(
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
