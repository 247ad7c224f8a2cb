// Stand-in for the Mobile Ads SDK's built ad request (not served here; no network).
package unnamed;

public class BuiltAdRequest {
    public final AdRequestBuilder builder;
    public BuiltAdRequest(AdRequestBuilder builder) { this.builder = builder; }
}
