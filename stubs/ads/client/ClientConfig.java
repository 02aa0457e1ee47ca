// Stand-in for the ads SDK's client configuration (not served here).
package ads.client;

public final class ClientConfig {
}
