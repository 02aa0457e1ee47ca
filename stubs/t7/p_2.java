// Stand-in for OkHttp's HttpUrl and its Builder; parsing is done by OkHttp 4.12's HttpUrl.
package t7;

import okhttp3.HttpUrl;

public final class p_2 {
    public final HttpUrl a;

    public p_2(HttpUrl url) {
        this.a = url;
    }

    /** Stands in for HttpUrl.Builder: c(base, input) parses, returning 1 on success; a() builds. */
    public static final class a_2 {
        public HttpUrl a;

        public int c(p_2 base, String input) {
            a = base != null ? base.a.resolve(input) : HttpUrl.parse(input);
            // All failures give 2; OkHttp distinguishes kinds.
            return a != null ? 1 : 2;
        }

        public p_2 a() {
            if (a == null) {
                throw new IllegalStateException("url not parsed");
            }
            return new p_2(a);
        }
    }
}
