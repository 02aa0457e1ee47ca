// Stand-in for the ads SDK's tracing (not served here).
package app.runtime;

import android.content.Context;

public final class Tracing {
    private Tracing() {}

    public static TraceSpan startSpan(Context context, int kind) {
        return new TraceSpan();
    }
}
