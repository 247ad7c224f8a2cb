// Stand-in for the Mobile Ads SDK's init callback wrapper (not served here; no network).
package unnamed;

public class CallbackWrapper<T extends Runnable> {
    public final T target;
    public CallbackWrapper(T target) { this.target = target; }
}
