// Stand-in for the ads SDK's pending config request (not served here): a labelled value for a
// context that the config gate handles now, or later when deferred or confirmed.
package app.ads;

import android.content.Context;

import ads.internal.ConfigManager;

public final class PendingRequest extends m4.r_2 {
    public final Context context;
    public final String label;
    public final Object value;

    public PendingRequest(Context context, String label, Object value) {
        super(value);
        this.context = context;
        this.label = label;
        this.value = value;
    }

    @Override
    public void c(Object argument) {
        ConfigManager.instance.gate.handle(context, label, argument);
    }

    public void confirm() {
        c(a);
    }
}
