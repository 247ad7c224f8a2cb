// Stand-in for the Mobile Ads SDK's ad request builder (not served here; no network).
package unnamed;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class AdRequestBuilder {
    public final List<String> testDevices = new ArrayList<>();
    public final Bundle networkExtras = new Bundle();
}
