// Stand-in for the Google Mobile Ads SDK's client API (not served here): it makes ad managers.
package ads.client;

import android.content.Context;

import app.runtime.i10;

public class n_2 {
    public Object a(Context context, b4_2 sizeSpec, String adUnitId, i10 adapterCreator) {
        return new k0_2(adUnitId);
    }
}
