// Stand-in for the ads SDK's SettingsMessage builder (not served here).
package app.runtime;

public final class SettingsMessageBuilder extends MessageBuilder {
    public SettingsMessageBuilder(int unused) {
        super(SettingsMessage.getDefaultInstance());
    }
}
