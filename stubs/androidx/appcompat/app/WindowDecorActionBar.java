// Stand-in for AppCompat's window-decor action bar (not served here): forwards to the platform ActionBar.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

/**
 * Forwards to the platform bar; AppCompat's class drives its own views.
 */
public class WindowDecorActionBar extends ActionBar {
    public final android.app.ActionBar bar;
    public WindowDecorActionBar(android.app.ActionBar bar) { this.bar = bar; }
    @Override public void setDisplayHomeAsUpEnabled(boolean on) { bar.setDisplayHomeAsUpEnabled(on); }
    @Override public void setDisplayShowHomeEnabled(boolean on) { bar.setDisplayShowHomeEnabled(on); }
    @Override public void setHomeButtonEnabled(boolean on) { bar.setHomeButtonEnabled(on); }
    @Override public void setHomeAsUpIndicator(Drawable d) { bar.setHomeAsUpIndicator(d); }
}
