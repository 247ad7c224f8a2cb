// Stand-in for AndroidX AppCompat Toolbar (not served here): the platform Toolbar under the AndroidX name.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * AppCompat's Toolbar does not extend the platform Toolbar.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context c) { super(c); }
    public Toolbar(Context c, AttributeSet a) { super(c, a); }
}
