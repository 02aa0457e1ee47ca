// Stand-in for the ads SDK's Volley HurlStack for a context (not served here).
package app.ads;

import android.content.Context;
import app.runtime.HttpStack;

public final class ContextHurlStack implements HttpStack {
    public final Context context;

    public ContextHurlStack(Context context) {
        this.context = context;
    }
}
