// Stand-in for the ads SDK's request proxy step (not served here).
package app.runtime;

public final class ProxyFunction implements AsyncMapper {
    public final int kind;
    public final ProxyClient proxy;

    public ProxyFunction(int kind, ProxyClient proxy) {
        this.kind = kind;
        this.proxy = proxy;
    }

    @Override
    public ResultFuture apply(Object input) {
        throw new UnsupportedOperationException("The ads SDK is not served here.");
    }
}
