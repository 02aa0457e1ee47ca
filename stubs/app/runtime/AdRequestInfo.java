// Stand-in for the ads SDK's ad request info (not served here).
package app.runtime;

public final class AdRequestInfo {
    public final Object payload;

    public AdRequestInfo(Object payload) {
        this.payload = payload;
    }
}
