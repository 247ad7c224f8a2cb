// Stand-in for the Mobile Ads SDK's init manager (not served here; no network): holds the init state.
package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class MobileAdsManager {
    private static final MobileAdsManager INSTANCE = new MobileAdsManager();
    public final Object lock = new Object();
    public boolean initializing, initialized;
    public final List<InitCompleteListener> listeners = new ArrayList<>();
    public AdsClient client;
    public RequestConfig requestConfig = new RequestConfig();
    public InitStatus initStatus = new InitStatus();

    public static MobileAdsManager getInstance() { return INSTANCE; }
    public InitStatus getInitStatus() { return initStatus; }
    public void ensureClient(Context context) { if (client == null) client = new AdsClient(); }
    public String getVersionString() { return "1.0.0"; }

    public class StatusCallback { public StatusCallback(Object o) {} }
}
