// Stand-in for the ads SDK's settings value message (not served here).
package app.runtime;

public final class SettingsValueMessage extends LiteMessage implements MessageContract {
    private static final SettingsValueMessage DEFAULT_INSTANCE = new SettingsValueMessage();

    public static SettingsValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dispatch(LiteMessage message, int code) {
        return code == 4 ? new SettingsValueMessage() : code == 6 ? DEFAULT_INSTANCE : null;
    }
}
