// Stand-in for the ads SDK's log (not served here; xa0 is the same thing under its short name).
package app.runtime;

import android.util.Log;

public final class AdLog {
    private AdLog() {}

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
