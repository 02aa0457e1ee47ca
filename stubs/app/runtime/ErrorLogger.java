// Stand-in for the ads SDK's error logger (not served here).
package app.runtime;

import android.util.Log;

public final class ErrorLogger {
    public void logError(String where, Exception error) {
        Log.w("Ads", where, error);
    }
}
