// Stand-in for the Mobile Ads SDK's fallback init status (not served here; no network).
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class FallbackInitStatus extends InitializationStatus {
    public FallbackInitStatus(MobileAdsManager manager) {}
}
