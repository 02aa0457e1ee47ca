// Stand-in for protobuf's ByteString.Output (not served here): collects written bytes into a
// ByteData.
package app.runtime;

import java.io.ByteArrayOutputStream;

public final class ByteDataOutput extends ByteArrayOutputStream {
    public ByteData toByteData() {
        return ByteData.factory.copyFrom(toByteArray());
    }
}
