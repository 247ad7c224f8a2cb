// Stand-in for the Mobile Ads SDK's ad loader builder/loader service (not served here; no network): answers with a test ad.
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoaderBuilderService {
    public final String adUnitId;
    public NativeAdListenerAdapter listener;

    public AdLoaderBuilderService(String adUnitId) { this.adUnitId = adUnitId; }

    public void setNativeAdListener(NativeAdListenerAdapter listener) throws RemoteException { this.listener = listener; }
    public AdLoaderBuilderService buildAdLoader() throws RemoteException { return this; }

    public void loadAd(BuiltAdRequest request) throws RemoteException {
        NativeAdListenerAdapter l = listener;
        HandlerHolder.mainHandler.post(() -> l.listener.onNativeAdLoaded(new NativeAd("Test ad: " + adUnitId)));
    }
}
