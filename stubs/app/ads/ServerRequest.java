// Stand-in for the ads SDK's Volley request (not served here).
package app.ads;

import app.runtime.AuthFailureException;
import app.runtime.NetworkLogger;
import java.util.HashMap;
import java.util.Map;

public final class ServerRequest {
    public final int method;
    public final String url;
    public final ResponseHolder response;
    public final ResponseListener listener;
    public final byte[] body;
    public final HashMap headers;
    public final NetworkLogger logger;

    public ServerRequest(int method, String url, ResponseHolder response, ResponseListener listener, byte[] body, HashMap headers, NetworkLogger logger) {
        this.method = method;
        this.url = url;
        this.response = response;
        this.listener = listener;
        this.body = body;
        this.headers = headers;
        this.logger = logger;
    }

    public Map getHeaders() throws AuthFailureException {
        return headers == null ? new HashMap() : headers;
    }
}
