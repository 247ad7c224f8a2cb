// Stand-in for Material NavigationView (not served here): a FrameLayout holding the drawer content.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    public ColorStateList itemIconTintList;
    public NavigationView(Context c) { super(c); }
    public NavigationView(Context c, AttributeSet a) { super(c, a); }
    /**
     * Stored only; Material applies it to menu item icons.
     */
    public void setItemIconTintList(ColorStateList tint) { itemIconTintList = tint; }
}
