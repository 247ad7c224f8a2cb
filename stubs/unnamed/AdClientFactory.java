// Stand-in for the Mobile Ads SDK's client factory (not served here; no network).
package unnamed;

public class AdClientFactory {}
