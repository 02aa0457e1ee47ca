// Stand-in for the ads SDK's settings fallback message (not served here).
package app.runtime;

public final class SettingsFallbackMessage extends LiteMessage implements MessageContract {
    private static final SettingsFallbackMessage DEFAULT_INSTANCE = new SettingsFallbackMessage();

    public static SettingsFallbackMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dispatch(LiteMessage message, int code) {
        return code == 4 ? new SettingsFallbackMessage() : code == 6 ? DEFAULT_INSTANCE : null;
    }
}
