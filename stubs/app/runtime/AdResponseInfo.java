// Stand-in for the ads SDK's ad response info (not served here).
package app.runtime;

public final class AdResponseInfo {
}
