// Stand-in for the ads SDK's extra message (not served here).
package app.runtime;

public final class ExtraMessage {
}
