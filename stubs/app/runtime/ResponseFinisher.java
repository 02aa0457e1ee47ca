// Stand-in for the ads SDK's response finishing step (not served here).
package app.runtime;

public final class ResponseFinisher implements ResultMapper {
    public final AdRequestHandler handler;

    public ResponseFinisher(AdRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object apply(Object input) {
        throw new UnsupportedOperationException("The ads SDK is not served here.");
    }
}
