// Stand-in for the ads SDK's network request log event (not served here).
package app.runtime;

import java.util.Map;

public final class NetworkRequestEvent {
    public final String url;
    public final String method;
    public final Map headers;
    public final byte[] body;

    public NetworkRequestEvent(String url, String method, Map headers, byte[] body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String toString() {
        return method + " " + url + " " + headers;
    }
}
