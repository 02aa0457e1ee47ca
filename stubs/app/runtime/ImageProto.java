// Stand-in for the ads SDK's image message of a report (not served here): PNG bytes of a screenshot.
package app.runtime;

public final class ImageProto extends LiteMessage {
    public static final int TYPE_PNG = 1;
    public static final int SOURCE_SCREENSHOT = 1;
    private static final ImageProto DEFAULT_INSTANCE = new ImageProto();

    public ByteData imageBytes;
    public int imageType;
    public int imageSource;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setImageBytes(ImageProto image, ByteData bytes) {
        image.imageBytes = bytes;
    }

    public static void setImageType(ImageProto image) {
        image.imageType = TYPE_PNG;
    }

    public static void setImageSource(ImageProto image) {
        image.imageSource = SOURCE_SCREENSHOT;
    }

    @Override
    public Object dispatch(LiteMessage message, int code) {
        // Codes 1, 3 and 5 give null, unlike generated protobuf-lite messages, which answer each.
        return code == 4 ? new ImageProto() : code == 6 ? DEFAULT_INSTANCE : null;
    }
}
