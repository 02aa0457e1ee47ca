// Stand-in for the ads SDK's source of no-op tasks (not served here).
package app.runtime;

public final class NoOpTaskSource {
}
