// Stand-in for AppCompat's activity delegate (not served here): holds the activity's window, title and support action bar.
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

public class CompatDelegate {
    public Object host;
    public Window window;
    public Window.Callback windowCallback;
    public CharSequence title;
    public MenuInflater menuInflater;
    public SupportActionBar actionBar;
    private boolean barInitialized;

    public CompatDelegate(Activity activity) {
        host = activity;
        window = activity.getWindow();
        windowCallback = window.getCallback();
        title = activity.getTitle();
    }

    /** Once: wraps the window decor's action bar, if the theme gives one and no bar is installed. */
    public void initActionBar() {
        if (barInitialized) return;
        barInitialized = true;
        if (actionBar == null && host instanceof Activity) {
            ActionBar bar = ((Activity) host).getActionBar();
            if (bar != null) actionBar = new DecorActionBar(bar);
        }
    }

    public void invalidateOptionsMenu() { ((Activity) host).invalidateOptionsMenu(); }
}
