// Stand-in for protobuf's ByteString byte-array copier (not served here).
package app.runtime;

public final class ByteDataFactory {
    public ByteData copyFrom(byte[] bytes) {
        return new ByteData(bytes.clone());
    }
}
