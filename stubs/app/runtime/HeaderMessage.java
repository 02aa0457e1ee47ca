// Stand-in for the ads SDK's header message (not served here).
package app.runtime;

public final class HeaderMessage {
    private static final HeaderMessage DEFAULT_INSTANCE = new HeaderMessage();

    public static HeaderMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
