// Stand-in for the Mobile Ads SDK's init status (not served here; no network).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {}
