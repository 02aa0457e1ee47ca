// Stand-in for the ads SDK's footer message (not served here).
package app.runtime;

public final class FooterMessage {
}
