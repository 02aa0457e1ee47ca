// Stand-in for the ads SDK's signal client (not served here).
package app.runtime;

public final class SignalClient {
}
