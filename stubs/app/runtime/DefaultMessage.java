// Stand-in for the ads SDK's default message (not served here).
package app.runtime;

public final class DefaultMessage extends LiteMessage implements MessageContract {
    private static final DefaultMessage DEFAULT_INSTANCE = new DefaultMessage();

    public static DefaultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dispatch(LiteMessage message, int code) {
        return code == 4 ? new DefaultMessage() : code == 6 ? DEFAULT_INSTANCE : null;
    }
}
