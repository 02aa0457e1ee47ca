// Stand-in for the Google Mobile Ads SDK's log (AdLog; not served here).
package app.runtime;

import android.util.Log;

public final class xa0 {
    private static final String TAG = "Ads";

    private xa0() {}

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void i(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
