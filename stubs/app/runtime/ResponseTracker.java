// Stand-in for the ads SDK's response tracker (not served here).
package app.runtime;

public final class ResponseTracker {
}
