// Stand-in for AppCompat's activity delegate (not served here): holds the activity's window, title and support action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

public class AppCompatDelegateImpl {
    public Object host;
    public Window window;
    public Window.Callback windowCallback;
    public CharSequence title;
    public MenuInflater menuInflater;
    public ActionBar actionBar;
    private boolean barInitialized;

    public AppCompatDelegateImpl(Activity activity) {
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
            // Wraps the platform bar; AppCompat builds its own bar from the decor views instead.
            android.app.ActionBar bar = ((Activity) host).getActionBar();
            if (bar != null) actionBar = new WindowDecorActionBar(bar);
        }
    }

    public void invalidateOptionsMenu() { ((Activity) host).invalidateOptionsMenu(); }
}
