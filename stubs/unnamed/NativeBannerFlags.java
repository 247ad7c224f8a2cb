// Stand-in for the Facebook mediation adapter's native-banner flag (not served here; no network).
package unnamed;

public final class NativeBannerFlags {
    public static boolean enabled;
}
