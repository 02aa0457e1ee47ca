// Stand-in for the ads SDK's crash reporter (not served here): reports go to the log.
package app.runtime;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {
    public final Context context;

    private CrashReporter(Context context) {
        this.context = context;
    }

    public static CrashReporter forContext(Context context) {
        return new CrashReporter(context.getApplicationContext());
    }

    public void report(String where, Throwable error) {
        Log.e("Ads", "Reported exception in " + where, error);
    }
}
