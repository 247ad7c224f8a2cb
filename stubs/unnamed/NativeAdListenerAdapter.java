// Stand-in for the Mobile Ads SDK's native-ad listener adapter (not served here; no network).
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdListenerAdapter {
    public final NativeAd.OnNativeAdLoadedListener listener;
    public NativeAdListenerAdapter(NativeAd.OnNativeAdLoadedListener listener) { this.listener = listener; }
}
