// Stand-in for the ads SDK's Volley cache directory supplier (not served here).
package app.runtime;

import android.content.Context;
import java.io.File;

public final class CacheDirSupplier {
    public final Context context;

    public CacheDirSupplier(Context context) {
        this.context = context;
    }

    public File get() {
        return new File(context.getCacheDir(), "admob_volley");
    }
}
