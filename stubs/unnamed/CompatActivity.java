// Stand-in for AppCompat's activity base (not served here): an Activity with a CompatDelegate and a support action bar.
package unnamed;

import android.app.Activity;

public class CompatActivity extends Activity {
    private CompatDelegate delegate;

    public CompatDelegate getDelegate() {
        if (delegate == null) delegate = new CompatDelegate(this);
        return delegate;
    }

    public SupportActionBar getSupportActionBar() {
        CompatDelegate d = getDelegate();
        d.initActionBar();
        return d.actionBar;
    }
}
