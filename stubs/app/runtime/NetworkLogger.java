// Stand-in for the ads SDK's network debug logger (not served here): logging is on only when its
// enablement has been read and found on; readEnablement() reads it again (no source of it is served
// here, so it is read as off); log() writes an event to the log.
package app.runtime;

import android.content.Context;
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

    public static void readEnablement(Context context) {
        synchronized (lock) {
            enabled = false;
            enablementChecked = true;
        }
    }

    public void log(String name, NetworkRequestEvent event) {
        Log.d("Ads", name + ": " + event);
    }
}
