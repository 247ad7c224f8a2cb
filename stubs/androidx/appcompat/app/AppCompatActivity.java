// Stand-in for AndroidX AppCompatActivity (not served here): an Activity with a CompatDelegate, a support action bar and the back dispatcher.
package androidx.appcompat.app;

import android.app.Activity;
import androidx.activity.OnBackPressedDispatcher;
import unnamed.CompatDelegate;
import unnamed.SupportActionBar;

public class AppCompatActivity extends Activity {
    private CompatDelegate delegate;
    private OnBackPressedDispatcher dispatcher;

    public CompatDelegate getDelegate() {
        if (delegate == null) delegate = new CompatDelegate(this);
        return delegate;
    }

    public SupportActionBar getSupportActionBar() {
        CompatDelegate d = getDelegate();
        d.initActionBar();
        return d.actionBar;
    }

    @SuppressWarnings("deprecation")
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        if (dispatcher == null) dispatcher = new OnBackPressedDispatcher(super::onBackPressed);
        return dispatcher;
    }
}
