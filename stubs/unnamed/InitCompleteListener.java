// Stand-in for the Mobile Ads SDK's init-complete listener (not served here; no network).
package unnamed;

public interface InitCompleteListener {
    void onInitComplete(InitStatus status);
}
