// Stand-in for the Mobile Ads SDK's init status (not served here; no network).
package unnamed;

public class InitStatus {}
