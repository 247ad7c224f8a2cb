// Stand-in for AndroidX AppCompatActivity (not served here): CompatActivity under the AndroidX name, plus the back dispatcher.
package androidx.appcompat.app;

import androidx.activity.OnBackPressedDispatcher;
import unnamed.CompatActivity;

public class AppCompatActivity extends CompatActivity {
    private OnBackPressedDispatcher dispatcher;

    @SuppressWarnings("deprecation")
    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        if (dispatcher == null) dispatcher = new OnBackPressedDispatcher(super::onBackPressed);
        return dispatcher;
    }
}
