// Stand-in for the Google native templates' style holder (not served here).
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.Drawable;

public class NativeTemplateStyle {
    public Drawable backgroundDrawable;
}
