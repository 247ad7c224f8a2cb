// Stand-in for the Google native templates' TemplateView (not served here): shows the ad's headline.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public final TextView headline;

    public TemplateView(Context context) { this(context, null); }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(headline = new TextView(context));
    }

    public void setStyles(NativeTemplateStyle styles) { setBackground(styles.backgroundDrawable); }
    /**
     * Shows only the headline; Google's template fills every ad field.
     */
    public void setNativeAd(NativeAd ad) { headline.setText(ad.headline); }
}
