// Stand-in for the Mobile Ads SDK's main-thread handler holder (not served here; no network).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
