// Stand-in for the ads SDK's report message (not served here): the images it carries.
package app.runtime;

import java.util.ArrayList;
import java.util.List;

public final class ReportProto extends LiteMessage {
    private static final ReportProto DEFAULT_INSTANCE = new ReportProto();

    public List<ImageProto> images = new ArrayList<>();

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void addImage(ReportProto report, ImageProto image) {
        report.images.add(image);
    }

    @Override
    public Object dispatch(LiteMessage message, int code) {
        return code == 4 ? new ReportProto() : code == 6 ? DEFAULT_INSTANCE : null;
    }
}
