/*
 * Wraps the private "default.file" preferences in one lazily created, process-wide instance and
 * maps keys to buckets.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class SharedPrefs {
    @JvmField
    val prefs: SharedPreferences

    private constructor(prefs: SharedPreferences) {
        this.prefs = prefs
    }

    /**
     * floorMod keeps the result in 0 until bucketCount even for negative hashes; a hash of -5 with
     * 128 buckets gives 123.
     */
    fun bucketIndex(key: String): Any = Math.floorMod(key.hashCode(), bucketCount)

    companion object {
        private val instances = HashMap<String, SharedPrefs>()

        var bucketCount = 128

        // Synchronizing on the companion ensures concurrent first calls create only one instance.
        fun getInstance(): SharedPrefs = synchronized(this) {
            var shared = instances["default.file"]
            if (shared == null) {
                val prefs = App.appContext!!.getSharedPreferences("default.file", Context.MODE_PRIVATE)
                shared = SharedPrefs(prefs)
                instances["default.file"] = shared
            }
            shared
        }
    }
}
