// Stand-in for the ads SDK's request tracker (not served here).
package app.runtime;

public final class RequestTracker {
}
