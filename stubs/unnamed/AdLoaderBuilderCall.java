// Stand-in for the Mobile Ads SDK's ad-loader-builder call (not served here; no network).
package unnamed;

import android.content.Context;

public class AdLoaderBuilderCall {
    private final String adUnitId;

    public AdLoaderBuilderCall(AdClientFactory factory, Context context, String adUnitId, MediationAdapterFactory adapters) {
        this.adUnitId = adUnitId;
    }

    public Object execute(Context context, boolean b) { return new AdLoaderBuilderService(adUnitId); }
}
