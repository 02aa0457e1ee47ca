// Stand-in for the ads SDK's config request gate (not served here): requests made on the main thread
// are deferred to a background thread; handling one logs that no ads SDK is served here to take it.
package ads.internal;

import android.content.Context;
import android.os.Looper;

import app.runtime.AdLog;

public final class RequestGate {
    public boolean shouldDefer(Context context, String label, Object value) {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void handle(Context context, String label, Object value) {
        AdLog.warn("No ads are served here: " + label + " (" + value + ") is not applied.");
    }
}
