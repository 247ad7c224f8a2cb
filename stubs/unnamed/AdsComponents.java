// Stand-in for the Mobile Ads SDK's component registry (not served here; no network).
package unnamed;

public class AdsComponents {
    public static final AdsComponents instance = new AdsComponents();
    public final ConfigReader configReader = new ConfigReader();
    public final AdClientFactory clientFactory = new AdClientFactory();

    public static class ConfigReader {
        public <T> T get(ConfigKey<T> key) { return key.defaultValue; }
    }
}
