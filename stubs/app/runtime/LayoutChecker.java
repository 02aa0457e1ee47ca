// Stand-in for the ads SDK's view layout checker (not served here).
package app.runtime;

public final class LayoutChecker {
}
