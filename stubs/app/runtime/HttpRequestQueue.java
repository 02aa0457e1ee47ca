// Stand-in for the ads SDK's Volley RequestQueue: no network requests are served here, so each request added fails (not served here).
package app.runtime;

import app.ads.ServerRequest;

public final class HttpRequestQueue {
    public final DiskCache cache;
    public final HttpStack stack;
    public boolean started;

    public HttpRequestQueue(DiskCache cache, HttpStack stack) {
        this.cache = cache;
        this.stack = stack;
    }

    /**
     * Unlike Volley's RequestQueue, this starts no dispatcher threads.
     */
    public void start() {
        started = true;
    }

    public void add(ServerRequest request) {
        request.response.completeExceptionally(new StatusIOException("No ad network requests are served here.", 0));
    }
}
