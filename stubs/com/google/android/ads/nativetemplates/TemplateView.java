// Stand-in for the Google native templates' TemplateView (not served here): shows the ad's headline.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import unnamed.LoadedNativeAd;
import unnamed.TemplateStyles;

public class TemplateView extends FrameLayout {
    public final TextView headline;

    public TemplateView(Context context) { this(context, null); }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(headline = new TextView(context));
    }

    public void setStyles(TemplateStyles styles) { setBackground(styles.backgroundDrawable); }
    public void setNativeAd(LoadedNativeAd ad) { headline.setText(ad.headline); }
}
