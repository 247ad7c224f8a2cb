// Stand-in for the Mobile Ads SDK's configurator (not served here; no network): does nothing.
package unnamed;

import android.content.Context;

public class AdConfigurator {
    public static AdConfigurator instance;
    public void configure(Context context, Object o) {}
}
