// Stand-in for the ads SDK's view capture handler (not served here).
package app.runtime;

public final class CaptureHandler {
}
