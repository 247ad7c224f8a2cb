// Stand-in for the Mobile Ads SDK's logger (not served here; no network): writes to android.util.Log.
package unnamed;

import android.util.Log;
import java.util.Objects;

public final class AdLog {
    public static void logError(String msg, Throwable t) { Log.e("Ads", msg, t); }
    public static void logWarning(String msg, Throwable t) { Log.w("Ads", msg, t); }
    public static void logInfo(String msg) { Log.i("Ads", msg); }
    public static <T> T checkNotNull(T o, String msg) { return Objects.requireNonNull(o, msg); }
}
