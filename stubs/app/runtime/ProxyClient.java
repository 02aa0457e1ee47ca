// Stand-in for the ads SDK's ad request proxy client (not served here).
package app.runtime;

public final class ProxyClient {
}
