// Stand-in for the ads SDK's queued network request (not served here); the URL it is for.
package app.runtime;

public final class QueuedRequest {
    public final String url;

    public QueuedRequest(String url) {
        this.url = url;
    }
}
