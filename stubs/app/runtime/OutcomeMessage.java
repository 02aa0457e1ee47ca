// Stand-in for the ads SDK's outcome message (not served here).
package app.runtime;

public final class OutcomeMessage {
}
