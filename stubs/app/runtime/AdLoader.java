// Stand-in for the ads SDK's ad loader (not served here).
package app.runtime;

public final class AdLoader {
    public final AdRequestHandler requestHandler;

    public AdLoader(AdRequestHandler requestHandler) {
        this.requestHandler = requestHandler;
    }
}
