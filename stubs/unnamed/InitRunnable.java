// Stand-in for the Mobile Ads SDK's listener-notify task (not served here; no network).
package unnamed;

public class InitRunnable implements Runnable {
    private final MobileAdsManager manager;
    private final InitCompleteListener listener;

    public InitRunnable(MobileAdsManager manager, InitCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override public void run() { listener.onInitComplete(manager.getInitStatus()); }
}
