// Stand-in for OkHttp's ResponseBody: a() content length, d() content type, h() source; wraps
// OkHttp 4.12's ResponseBody.
package t7;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class w_2 {
    public final ResponseBody a;

    public w_2(ResponseBody body) {
        this.a = body;
    }

    public long a() {
        return a.contentLength();
    }

    public r_2 d() {
        MediaType type = a.contentType();
        return type != null ? new r_2(type) : null;
    }

    public u8.f_2 h() {
        return new u8.f_2(a.source());
    }
}
