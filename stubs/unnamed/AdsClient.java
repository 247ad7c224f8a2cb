// Stand-in for the Mobile Ads SDK's settings client (not served here; no network): init completes at once.
package unnamed;

import android.os.RemoteException;

public class AdsClient {
    public void setStatusCallback(MobileAdsManager.StatusCallback c) throws RemoteException {}
    public void setAdapterFactory(MediationAdapterFactory f) throws RemoteException {}
    public void initialize() throws RemoteException {}
    public void startInitialization(Object o, CallbackWrapper<?> callback) throws RemoteException { callback.target.run(); }
    public void setRequestConfiguration(RequestConfigParcel p) throws RemoteException {}
}
