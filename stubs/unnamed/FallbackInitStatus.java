// Stand-in for the Mobile Ads SDK's fallback init status (not served here; no network).
package unnamed;

public class FallbackInitStatus extends InitStatus {
    public FallbackInitStatus(MobileAdsManager manager) {}
}
