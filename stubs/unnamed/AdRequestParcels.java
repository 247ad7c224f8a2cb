// Stand-in for the Mobile Ads SDK's request-to-parcel helper (not served here; no network): passes the request on.
package unnamed;

import android.content.Context;

public final class AdRequestParcels {
    public static BuiltAdRequest toParcel(Context context, BuiltAdRequest request) { return request; }
}
