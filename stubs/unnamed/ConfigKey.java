// Stand-in for the Mobile Ads SDK's config flag key (not served here; no network).
package unnamed;

public class ConfigKey<T> {
    public final T defaultValue;
    public ConfigKey(T defaultValue) { this.defaultValue = defaultValue; }
}
