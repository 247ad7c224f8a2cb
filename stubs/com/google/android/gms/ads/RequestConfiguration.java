// Stand-in for the Mobile Ads SDK's request configuration (not served here; no network); -1 = unset.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public int childDirectedTag = -1, underAgeTag = -1;
}
