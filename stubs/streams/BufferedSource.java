// Stand-in for okio's RealBufferedSource (streams.BufferedSource): hands on to okio.Okio.buffer.
package streams;

import java.io.IOException;

import okio.Okio;

public class BufferedSource {
    private final okio.BufferedSource delegate;

    public BufferedSource(okio.Source source) {
        this.delegate = Okio.buffer(source);
    }

    public String readUtf8(long byteCount) throws IOException {
        return delegate.readUtf8(byteCount);
    }

    public void close() throws IOException {
        delegate.close();
    }
}
