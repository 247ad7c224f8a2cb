package unnamed

import android.graphics.drawable.Drawable

/**
 * One launchable installed app as the home grid shows it; the icon is loaded with the list.
 */
class AppInfo(@JvmField val label: String, @JvmField val pkg: String, @JvmField val icon: Drawable?)
