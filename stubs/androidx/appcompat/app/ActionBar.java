// Stand-in for AppCompat's ActionBar (not served here): the support action bar the activities use.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

public abstract class ActionBar {
    public abstract void setDisplayHomeAsUpEnabled(boolean enabled);
    public abstract void setDisplayShowHomeEnabled(boolean enabled);
    public abstract void setHomeButtonEnabled(boolean enabled);
    public abstract void setHomeAsUpIndicator(Drawable indicator);
    public void onDestroy() {}
}
