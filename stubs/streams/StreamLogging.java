// Stand-in for okio's JvmOkio logger (streams.StreamLogging).
package streams;

import java.util.logging.Logger;

public final class StreamLogging {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
