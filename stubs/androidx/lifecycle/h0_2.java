// Stand-in for the ads SDK's debug logging enablement reader (not served here; a minified name that
// happens to sit in androidx.lifecycle): g() reads the enablement again; no source of it is served
// here, so it is read as off.
package androidx.lifecycle;

import android.content.Context;

import app.runtime.NetworkLogger;

public final class h0_2 {
    private h0_2() {}

    public static void g(Context context) {
        synchronized (NetworkLogger.lock) {
            NetworkLogger.enabled = false;
            NetworkLogger.enablementChecked = true;
        }
    }
}
