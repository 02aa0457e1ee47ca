// Stand-in for the source okio's AsyncTimeout.source returns (streams.TimeoutSource): every read runs under the timeout.
package streams;

import java.io.IOException;

import okio.AsyncTimeout;
import okio.Buffer;
import okio.Timeout;

public final class TimeoutSource implements Source {
    private final okio.Source delegate;

    public TimeoutSource(AsyncTimeout timeout, okio.Source source) {
        this.delegate = timeout.source(source);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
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
