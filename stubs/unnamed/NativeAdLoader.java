// Stand-in for the Mobile Ads SDK's native AdLoader (not served here; no network).
package unnamed;

import android.content.Context;

public class NativeAdLoader {
    public final Context context;
    public final AdLoaderBuilderService loaderService;

    public NativeAdLoader(Context context, AdLoaderBuilderService loaderService) {
        this.context = context;
        this.loaderService = loaderService;
    }
}
