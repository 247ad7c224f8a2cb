// Stand-in for the Mobile Ads SDK's request configuration parcel (not served here; no network).
package unnamed;

import com.google.android.gms.ads.RequestConfiguration;

public class RequestConfigParcel {
    public final RequestConfiguration config;
    public RequestConfigParcel(RequestConfiguration config) { this.config = config; }
}
