/*
 * Holds one shared instance in Holder. reload asks PackageManager for every launcher activity,
 * keeps one entry per package, loads each label and icon, sorts by label and posts the result to
 * AppList. AppList keeps the latest list and passes it to each observer, both on registration and
 * on every later post, on the thread that posts. initIfNeed runs the first load only once, while
 * reload may run again at any time, as the package-added receiver does.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/**
 * Loads the installed apps that have a launcher entry, in label order, and hands each loaded list
 * to the observers of appList.
 */
class AppInitializer private constructor() {
    @JvmField
    val appList = AppList()
    private var started = false

    /**
     * Loads the list on the first call only; later calls return at once.
     */
    fun initIfNeed() {
        // The flag is checked and set under the lock so two first calls cannot both load; the load
        // itself runs outside the lock.
        synchronized(this) {
            if (started) return
            started = true
        }
        reload()
    }

    /**
     * Loads the list again, e.g. after a package was installed.
     */
    fun reload() {
        val pm = App.appContext!!.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // An app with several launcher activities appears once, labelled by its first match;
        // sorting on lowercase labels ignores case, so camera still comes before Notes.
        val apps = pm.queryIntentActivities(launcher, 0)
                .distinctBy { it.activityInfo.packageName }
                .map { AppInfo(it.loadLabel(pm).toString(), it.activityInfo.packageName, it.activityInfo.applicationInfo.loadIcon(pm)) }
                .sortedBy { it.label.lowercase() }
        appList.post(apps)
    }

    /**
     * The app's icon, or null when the package is not installed.
     */
    fun loadIcon(pkg: String?): Drawable? {
        val pm = App.appContext!!.packageManager
        return try {
            pm.getApplicationInfo(pkg!!, 0).loadIcon(pm)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * The last loaded list and its observers; an observer gets the list already loaded at once.
     */
    class AppList {
        private val observers = ArrayList<Observer>()
        private var value: List<AppInfo>? = null

        fun observe(observer: Observer) {
            // Registration and the read of the current list share one lock, so a concurrent post
            // is either seen here or delivers to this observer itself.
            val current = synchronized(this) {
                observers.add(observer)
                value
            }
            current?.let { observer.onChanged(it) }
        }

        fun post(list: List<AppInfo>) {
            val targets = synchronized(this) {
                value = list
                // Observers are copied under the lock and called outside it, so a callback that
                // registers another observer neither blocks nor changes the loop.
                ArrayList(observers)
            }
            targets.forEach { it.onChanged(list) }
        }

        fun interface Observer {
            fun onChanged(list: List<AppInfo>)
        }
    }

    object Holder {
        @JvmField
        val instance = AppInitializer()
    }
}
