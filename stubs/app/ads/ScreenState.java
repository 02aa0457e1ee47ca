// Stand-in for the ads SDK's screen state tracker (not served here): whether the user is present.
package app.ads;

public final class ScreenState {
    public volatile boolean userPresent;
}
