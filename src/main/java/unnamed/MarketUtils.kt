/*
 * Opens a store listing for a package, preferring a market: address and falling back to the web
 * address when nothing resolves it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object MarketUtils {
    /**
     * Opens the store page of pkg in the store app, or the store's web page when no app handles
     * market addresses.
     */
    @JvmStatic
    fun openMarket(context: Context, pkg: String) {
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))
        if (intent.resolveActivity(context.packageManager) == null) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
        }
        if (context !is Activity) {
            // Starting an activity from a non-Activity context needs a new task, otherwise
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
