// Stand-in for AppCompat's ActionBarDrawerToggle (not served here): the toolbar button opens/closes the start drawer and moves the arrow.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public static class Delegate {
        public final Toolbar toolbar;
        public Delegate(Toolbar toolbar) { this.toolbar = toolbar; }
        public boolean isNavigationVisible() { return toolbar.getNavigationIcon() != null; }
        public void setUpIndicator(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }

    public DrawerLayout drawerLayout;
    public DrawerArrowDrawable arrowDrawable;
    public boolean indicatorEnabled = true;
    public int openDescription, closeDescription;
    public boolean warnedNoIcon;
    public Delegate delegate;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescriptionRes, int closeDescriptionRes) {
        this.drawerLayout = drawerLayout;
        openDescription = openDescriptionRes;
        closeDescription = closeDescriptionRes;
        // The arrow is made but never set as the toolbar icon here; AppCompat's toggle shows it
        // through syncState.
        arrowDrawable = new DrawerArrowDrawable(activity);
        delegate = new Delegate(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            View d = drawerLayout.findDrawerWithGravity(Gravity.START);
            // With the indicator off, this stub does nothing; AppCompat's toggle calls its toolbar
            // navigation click listener instead.
            if (!indicatorEnabled || d == null) return;
            if (drawerLayout.isDrawerOpen(d)) drawerLayout.closeDrawer(d);
            else drawerLayout.openDrawer(d);
        });
    }

    public void setPosition(float p) { arrowDrawable.setPosition(p); }

    @Override public void onDrawerSlide(View drawer, float offset) { setPosition(Math.max(0, Math.min(1, offset))); }

    @Override public void onDrawerOpened(View drawer) {
        setPosition(1);
        if (indicatorEnabled) delegate.toolbar.setNavigationContentDescription(closeDescription);
    }

    @Override public void onDrawerClosed(View drawer) {
        setPosition(0);
        if (indicatorEnabled) delegate.toolbar.setNavigationContentDescription(openDescription);
    }

    @Override public void onDrawerStateChanged(int state) {}
}
