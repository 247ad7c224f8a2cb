// Stand-in for the Mobile Ads SDK's loaded native ad (not served here; no network).
package com.google.android.gms.ads.nativead;

public class NativeAd {
    /**
     * A public field here; the SDK's NativeAd exposes getHeadline().
     */
    public final String headline;
    public NativeAd(String headline) { this.headline = headline; }

    public interface OnNativeAdLoadedListener { void onNativeAdLoaded(NativeAd ad); }
}
