// Stand-in for the ads SDK's request message (not served here).
package app.runtime;

public final class RequestMessage {
}
