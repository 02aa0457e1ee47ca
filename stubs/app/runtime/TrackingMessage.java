// Stand-in for the ads SDK's tracking message (not served here).
package app.runtime;

public final class TrackingMessage {
}
