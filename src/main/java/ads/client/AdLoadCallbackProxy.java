/*
 * Binder proxy for the ad-load callback. Each callback method becomes a transaction whose code
 * matches the dispatch in AdLoadCallbackStub: 1 for onAdLoaded, and 2 for onAdFailedToLoad, which
 * also sends the LoadAdError.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import app.runtime.jd;
import app.runtime.ld;

public final class AdLoadCallbackProxy extends jd implements AdLoadCallback {
    public AdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override // ads.client.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Parcel parcel = a();
        ld.c(parcel, loadAdError);
        o0(parcel, 2);
    }

    @Override // ads.client.AdLoadCallback
    public final void onAdLoaded() {
        o0(a(), 1);
    }
}
