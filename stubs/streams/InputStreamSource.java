// Stand-in for okio's InputStreamSource (streams.InputStreamSource): reads an InputStream into an okio.Buffer.
package streams;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.Timeout;

public final class InputStreamSource implements Source {
    private final InputStream in;
    private final Timeout timeout;

    public InputStreamSource(InputStream in, Timeout timeout) {
        this.in = in;
        this.timeout = timeout;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (byteCount == 0L) {
            return 0L;
        }
        timeout.throwIfReached();
        // Unlike okio, a negative byteCount is not rejected with IllegalArgumentException here.
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192L)];
        int read = in.read(bytes);
        if (read == -1) {
            return -1L;
        }
        sink.write(bytes, 0, read);
        return read;
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
