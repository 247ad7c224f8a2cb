package unnamed

/**
 * One launchable installed app as the home grid shows it.
 */
class AppInfo(@JvmField val label: String, @JvmField val pkg: String)
