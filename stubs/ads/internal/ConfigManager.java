// Stand-in for the ads SDK's config manager (not served here): holds the gate config requests pass.
package ads.internal;

public final class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();

    public final RequestGate gate = new RequestGate();
}
