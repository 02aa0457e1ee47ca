// Stand-in for the ads SDK's event monitor (not served here).
package app.runtime;

public final class EventMonitor {
}
