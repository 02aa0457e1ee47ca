// Stand-in for the ads SDK's click event listener (not served here).
package app.runtime;

public final class ClickEventListener {
}
