// Stand-in for OkHttp's Request and its Builder (field a is the url; a() builds); hands on to
// OkHttp 4.12's Request.
package t7;

import okhttp3.Request;

public final class u_2 {
    public final p_2 a;
    public final Request b;

    public u_2(p_2 url) {
        this.a = url;
        this.b = new Request.Builder().url(url.a).build();
    }

    public static final class a_2 {
        public p_2 a;

        public u_2 a() {
            if (a == null) {
                throw new IllegalStateException("url == null");
            }
            return new u_2(a);
        }
    }
}
