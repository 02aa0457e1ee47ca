// Stand-in for OkHttp's MediaType: b is the charset it names, or null; wraps OkHttp 4.12's MediaType.
package t7;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public final class r_2 {
    public final MediaType a;
    public final String b;

    public r_2(MediaType type) {
        this.a = type;
        Charset charset = type.charset(null);
        this.b = charset != null ? charset.name() : null;
    }
}
