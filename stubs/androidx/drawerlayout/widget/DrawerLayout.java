// Stand-in for AndroidX DrawerLayout (not served here): a FrameLayout whose start/end-gravity children are drawers, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerSlide(View drawer, float offset);
        void onDrawerOpened(View drawer);
        void onDrawerClosed(View drawer);
        void onDrawerStateChanged(int state);
    }

    private DrawerListener listener;

    public DrawerLayout(Context c) { super(c); }
    public DrawerLayout(Context c, AttributeSet a) { super(c, a); }

    // Absolute horizontal side (LEFT or RIGHT) of a gravity, else 0.
    private int side(int gravity) {
        int h = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return gravity != -1 && (h == Gravity.LEFT || h == Gravity.RIGHT) ? h : 0;
    }

    private int side(View v) { return side(((LayoutParams) v.getLayoutParams()).gravity); }

    @Override public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Closed drawers are GONE here; AndroidX keeps them laid out off-screen.
        if (side(child) != 0) child.setVisibility(GONE);
    }

    /** The drawer child with the given gravity, or null. */
    public View findDrawerWithGravity(int gravity) {
        int s = side(gravity);
        for (int i = 0; s != 0 && i < getChildCount(); i++) if (side(getChildAt(i)) == s) return getChildAt(i);
        return null;
    }

    public boolean isDrawerOpen(View drawer) { return drawer.getVisibility() == VISIBLE; }

    public void openDrawer(View drawer) {
        if (isDrawerOpen(drawer)) return;
        drawer.setVisibility(VISIBLE);
        // Opens at once, with one slide to 1 and no state change; AndroidX animates through many
        // offsets and reports state changes.
        if (listener != null) { listener.onDrawerSlide(drawer, 1); listener.onDrawerOpened(drawer); }
    }

    public void closeDrawer(View drawer) {
        if (!isDrawerOpen(drawer)) return;
        drawer.setVisibility(GONE);
        if (listener != null) { listener.onDrawerSlide(drawer, 0); listener.onDrawerClosed(drawer); }
    }

    public void setDrawerListener(DrawerListener l) { listener = l; }
}
