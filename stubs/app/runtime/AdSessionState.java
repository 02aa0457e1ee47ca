// Stand-in for the ads SDK's ad session state (not served here).
package app.runtime;

public final class AdSessionState {
}
