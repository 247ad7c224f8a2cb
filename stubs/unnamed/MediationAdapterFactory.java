// Stand-in for the Mobile Ads SDK's mediation adapter factory (not served here; no network).
package unnamed;

public class MediationAdapterFactory {}
