// Stand-in for the Mobile Ads SDK's init manager (not served here; no network): holds the init state.
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.ArrayList;
import java.util.List;

public class MobileAdsManager {
    private static final MobileAdsManager INSTANCE = new MobileAdsManager();
    public final Object lock = new Object();
    public boolean initializing, initialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public AdsClient client;
    public RequestConfiguration requestConfig = new RequestConfiguration();
    public InitializationStatus initStatus = new InitializationStatus();

    public static MobileAdsManager getInstance() { return INSTANCE; }
    public InitializationStatus getInitStatus() { return initStatus; }
    public void ensureClient(Context context) { if (client == null) client = new AdsClient(); }
    public String getVersionString() { return "1.0.0"; }

    public class StatusCallback { public StatusCallback(Object o) {} }
}
