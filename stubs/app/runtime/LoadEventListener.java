// Stand-in for the ads SDK's load event listener (not served here).
package app.runtime;

public final class LoadEventListener {
}
