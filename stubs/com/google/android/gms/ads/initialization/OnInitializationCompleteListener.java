// Stand-in for the Mobile Ads SDK's init-complete listener (not served here; no network).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
