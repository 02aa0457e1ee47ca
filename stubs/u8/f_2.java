// Stand-in for okio's BufferedSource: n() reads every remaining byte; wraps okio's BufferedSource.
package u8;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

public final class f_2 implements Closeable {
    public final BufferedSource a;

    public f_2(BufferedSource source) {
        this.a = source;
    }

    public byte[] n() throws IOException {
        return a.readByteArray();
    }

    @Override
    public void close() throws IOException {
        a.close();
    }
}
