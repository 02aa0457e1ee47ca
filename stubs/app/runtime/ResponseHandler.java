// Stand-in for the ads SDK's response handling step (not served here).
package app.runtime;

public final class ResponseHandler implements AsyncMapper {
    public final AdRequestHandler handler;
    public final AdRequestInfo requestInfo;

    public ResponseHandler(AdRequestHandler handler, AdRequestInfo requestInfo) {
        this.handler = handler;
        this.requestInfo = requestInfo;
    }

    @Override
    public ResultFuture apply(Object input) {
        throw new UnsupportedOperationException("The ads SDK is not served here.");
    }
}
