// Stand-in for OkHttp's Response: c is the status code, g the body; wraps OkHttp 4.12's Response.
package t7;

import okhttp3.Response;

public final class v_2 {
    public final int c;
    public final w_2 g;

    public v_2(Response response) {
        this.c = response.code();
        this.g = response.body() != null ? new w_2(response.body()) : null;
    }
}
