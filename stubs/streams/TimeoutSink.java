// Stand-in for the sink okio's AsyncTimeout.sink returns (streams.TimeoutSink): every write runs under the timeout.
package streams;

import java.io.IOException;

import okio.AsyncTimeout;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class TimeoutSink implements Sink {
    private final Sink delegate;

    public TimeoutSink(AsyncTimeout timeout, Sink sink) {
        this.delegate = timeout.sink(sink);
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
