// Stand-in for the Mobile Ads SDK's native-ad listener adapter (not served here; no network).
package unnamed;

public class NativeAdListenerAdapter {
    public final LoadedNativeAd.LoadListener listener;
    public NativeAdListenerAdapter(LoadedNativeAd.LoadListener listener) { this.listener = listener; }
}
