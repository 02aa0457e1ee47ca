// Stand-in for the ads SDK's ad request parameters (not served here).
package app.runtime;

import android.os.Bundle;

public final class AdParams {
    public final Bundle extras;
    public final boolean vert;
    public final Object options;

    public AdParams(Bundle extras, boolean vert, Object options) {
        this.extras = extras;
        this.vert = vert;
        this.options = options;
    }
}
