// Stand-in for AppCompat's toolbar action bar (not served here): shows the action bar state on a Toolbar.
package androidx.appcompat.app;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toolbar;

public class ToolbarActionBar extends ActionBar {
    public final Toolbar toolbar;
    public final Window.Callback windowCallback;
    private boolean homeAsUp;
    private Drawable indicator;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
        if (TextUtils.isEmpty(toolbar.getTitle())) toolbar.setTitle(title);
    }

    // The set indicator, else the theme's up arrow.
    private Drawable upIcon() {
        if (indicator != null) return indicator;
        TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        Drawable d = a.getDrawable(0);
        a.recycle();
        return d;
    }

    // Only the navigation icon changes; its click listener stays with whoever set it.
    @Override public void setDisplayHomeAsUpEnabled(boolean on) {
        homeAsUp = on;
        if (!on) toolbar.setNavigationIcon(null);
        else if (toolbar.getNavigationIcon() == null) toolbar.setNavigationIcon(upIcon());
    }

    // The toolbar has no home icon apart from the navigation button.
    @Override public void setDisplayShowHomeEnabled(boolean on) {}

    // The navigation button is always clickable.
    @Override public void setHomeButtonEnabled(boolean on) {}

    @Override public void setHomeAsUpIndicator(Drawable d) {
        indicator = d;
        if (homeAsUp) toolbar.setNavigationIcon(upIcon());
    }
}
