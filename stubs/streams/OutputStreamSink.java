// Stand-in for okio's OutputStreamSink (streams.OutputStreamSink): writes an okio.Buffer to an OutputStream.
package streams;

import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.Timeout;

public final class OutputStreamSink implements okio.Sink {
    private final OutputStream out;
    private final Timeout timeout;

    public OutputStreamSink(OutputStream out, Timeout timeout) {
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Checked once per write here; okio checks before each segment it writes.
        timeout.throwIfReached();
        source.writeTo(out, byteCount);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
