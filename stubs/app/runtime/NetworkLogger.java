// Stand-in for the ads SDK's network debug logger (not served here): logging is on only when its
// enablement has been read and found on; log() writes an event to the log.
package app.runtime;

import android.util.Log;

public final class NetworkLogger {
    public static final Object lock = new Object();
    public static boolean enablementChecked;
    public static boolean enabled;

    public static boolean isEnabled() {
        synchronized (lock) {
            return enablementChecked && enabled;
        }
    }

    public void log(String name, NetworkRequestEvent event) {
        Log.d("Ads", name + ": " + event);
    }
}
