// Stand-in for the Google Mobile Ads SDK's ad manager creator (not served here): d() asks the
// client API for an ad manager for the unit, size and adapter creator it was given.
package ads.client;

import android.content.Context;

import app.runtime.i10;

public final class g_2 {
    public final n_2 a;
    public final Context b;
    public final b4_2 c;
    public final String d;
    public final i10 e;

    public g_2(n_2 clientApi, Context context, b4_2 sizeSpec, String adUnitId, i10 adapterCreator) {
        this.a = clientApi;
        this.b = context;
        this.c = sizeSpec;
        this.d = adUnitId;
        this.e = adapterCreator;
    }

    public Object d(Context context, boolean remoteOnly) {
        return a.a(context, c, d, e);
    }
}
