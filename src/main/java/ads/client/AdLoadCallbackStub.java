/*
 * Receives ad-load callback transactions and routes them by code. Code 1 calls onAdLoaded, code 2
 * reads a LoadAdError and calls onAdFailedToLoad, and any other code returns false as unhandled.
 */
package ads.client;

import android.os.Parcel;

import app.runtime.kd;
import app.runtime.ld;

public abstract class AdLoadCallbackStub extends kd implements AdLoadCallback {
    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override // l5.kd
    public final boolean v4(int i, Parcel parcel, Parcel parcel2) {
        // Both handled codes cast this to AdLoadCallbackImpl, so the runtime object must be that
        // subclass or the cast throws ClassCastException.
        if (i == 1) {
            ((AdLoadCallbackImpl) this).onAdLoaded();
        } else if (i != 2) {
            return false;
        } else {
            LoadAdError loadAdError = (LoadAdError) ld.a(parcel, LoadAdError.CREATOR);
            ld.b(parcel);
            ((AdLoadCallbackImpl) this).onAdFailedToLoad(loadAdError);
        }
        parcel2.writeNoException();
        return true;
    }
}
