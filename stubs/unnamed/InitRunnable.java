// Stand-in for the Mobile Ads SDK's listener-notify task (not served here; no network).
package unnamed;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitRunnable implements Runnable {
    private final MobileAdsManager manager;
    private final OnInitializationCompleteListener listener;

    public InitRunnable(MobileAdsManager manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override public void run() { listener.onInitializationComplete(manager.getInitStatus()); }
}
