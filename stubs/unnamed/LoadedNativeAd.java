// Stand-in for the Mobile Ads SDK's loaded native ad (not served here; no network).
package unnamed;

public class LoadedNativeAd {
    public final String headline;
    public LoadedNativeAd(String headline) { this.headline = headline; }

    public interface LoadListener { void onNativeAdLoaded(LoadedNativeAd ad); }
}
