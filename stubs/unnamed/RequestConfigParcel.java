// Stand-in for the Mobile Ads SDK's request configuration parcel (not served here; no network).
package unnamed;

public class RequestConfigParcel {
    public final RequestConfig config;
    public RequestConfigParcel(RequestConfig config) { this.config = config; }
}
