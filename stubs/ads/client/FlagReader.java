// Stand-in for the ads SDK's flag reader: no server flags are served here, so each flag has its default (not served here).
package ads.client;

import app.runtime.AdFlags;

public final class FlagReader {
    public Object get(AdFlags.Flag flag) {
        return flag.defaultValue;
    }
}
