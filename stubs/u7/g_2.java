// Stand-in for OkHttp's internal Util: c is UTF-8; b() closes quietly.
package u7;

import java.io.Closeable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class g_2 {
    public static final Charset c = StandardCharsets.UTF_8;

    private g_2() {}

    public static void b(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
