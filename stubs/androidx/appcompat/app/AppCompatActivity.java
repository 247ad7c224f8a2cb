// Stand-in for AndroidX AppCompatActivity (not served here): an Activity with an AppCompatDelegateImpl, a support action bar and the back dispatcher.
package androidx.appcompat.app;

import android.app.Activity;
import androidx.activity.OnBackPressedDispatcher;

/**
 * Forwards no lifecycle or setContentView calls to its delegate, unlike AppCompat's activity.
 */
public class AppCompatActivity extends Activity {
    private AppCompatDelegateImpl delegate;
    private OnBackPressedDispatcher dispatcher;

    public AppCompatDelegateImpl getDelegate() {
        if (delegate == null) delegate = new AppCompatDelegateImpl(this);
        return delegate;
    }

    public ActionBar getSupportActionBar() {
        AppCompatDelegateImpl d = getDelegate();
        d.initActionBar();
        return d.actionBar;
    }

    @SuppressWarnings("deprecation")
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        if (dispatcher == null) dispatcher = new OnBackPressedDispatcher(super::onBackPressed);
        return dispatcher;
    }
}
