// Stand-in for the ads SDK's HTTP request preparation step (not served here).
package app.runtime;

public final class HttpRequestPreparer implements ResultMapper {
    public final Object payload;
    public final Object settings;
    public final TraceSpan span;

    public HttpRequestPreparer(Object payload, Object settings, TraceSpan span) {
        this.payload = payload;
        this.settings = settings;
        this.span = span;
    }

    @Override
    public Object apply(Object input) {
        throw new UnsupportedOperationException("The ads SDK is not served here.");
    }
}
