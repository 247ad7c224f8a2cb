// Stand-in for AndroidX OnBackPressedDispatcher (not served here): runs the activity's own back handling.
package androidx.activity;

public class OnBackPressedDispatcher {
    private final Runnable fallback;
    public OnBackPressedDispatcher(Runnable fallback) { this.fallback = fallback; }
    /**
     * Always runs the fallback; AndroidX first tries enabled callbacks.
     */
    public void onBackPressed() { fallback.run(); }
}
