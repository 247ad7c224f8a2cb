// Stand-in for the Mobile Ads SDK's native AdLoader (not served here; no network).
package com.google.android.gms.ads;

import android.content.Context;
import unnamed.AdLoaderBuilderService;

public class AdLoader {
    public final Context context;
    public final AdLoaderBuilderService loaderService;

    public AdLoader(Context context, AdLoaderBuilderService loaderService) {
        this.context = context;
        this.loaderService = loaderService;
    }
}
