// Stand-in for the Google native templates' style holder (not served here).
package unnamed;

import android.graphics.drawable.Drawable;

public class TemplateStyles {
    public Drawable backgroundDrawable;
}
