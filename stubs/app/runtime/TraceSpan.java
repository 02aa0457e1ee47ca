// Stand-in for the ads SDK's trace span (not served here).
package app.runtime;

public final class TraceSpan {
}
