// Stand-in for the ads SDK's expiry message (not served here).
package app.runtime;

public final class ExpiryMessage {
}
