// Stand-in for protobuf's ByteString (not served here): immutable bytes.
package app.runtime;

public final class ByteData {
    public static final ByteDataFactory factory = new ByteDataFactory();

    private final byte[] bytes;

    ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
