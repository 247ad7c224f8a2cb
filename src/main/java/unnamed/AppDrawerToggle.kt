/*
 * Extends the standard drawer toggle that links the toolbar's navigation button to the
 * DrawerLayout. After the default open or close handling, it asks AppListActivity to rebuild its
 * options menu. outer and activity are passed separately: the first is used for the menu, the
 * second goes to the base toggle.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.Toolbar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import com.meldedex.icon.changer.ui.AppListActivity

/**
 * The home screen's drawer toggle; its menu is rebuilt whenever the drawer opens or closes.
 */
class AppDrawerToggle(
        private val outer: AppListActivity,
        activity: Activity,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar,
        openDescriptionRes: Int,
        closeDescriptionRes: Int
) : ActionBarDrawerToggle(activity, drawerLayout, toolbar, openDescriptionRes, closeDescriptionRes) {
    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        outer.invalidateOptionsMenu()
    }

    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        outer.invalidateOptionsMenu()
    }
}
