// Stand-in for the Mobile Ads SDK's settings flags (not served here; no network).
package unnamed;

import android.content.Context;

public final class AdSettings {
    public static final ConfigKey<Boolean> initConfigKey = new ConfigKey<>(true);
    public static void init(Context context) {}
}
