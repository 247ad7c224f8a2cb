// Stand-in for the Mobile Ads SDK's init-done task (not served here; no network): marks init done, tells listeners.
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitTask implements Runnable {
    private final MobileAdsManager manager;

    public InitTask(MobileAdsManager manager, Context context) { this.manager = manager; }

    @Override public void run() {
        synchronized (manager.lock) {
            manager.initialized = true;
            manager.initializing = false;
            for (OnInitializationCompleteListener l : manager.listeners) l.onInitializationComplete(manager.getInitStatus());
            manager.listeners.clear();
        }
    }
}
