/*
 * Binder proxy for the lite SDK info interface. Each getter passes a() and a transaction code to
 * K, reads one value from the returned parcel, and recycles that parcel before returning. Code 2
 * yields the adapter creator and code 1 the LiteSdkVersion.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import app.runtime.jd;
import app.runtime.k10;
import app.runtime.l10;
import app.runtime.ld;

public final class LiteSdkInfoProxy extends jd implements LiteSdkInfo {
    public LiteSdkInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override // ads.client.LiteSdkInfo
    public final l10 getAdapterCreator() {
        Parcel parcel = K(a(), 2);
        l10 adapterCreator = k10.w4(parcel.readStrongBinder());
        // The value is read before recycle because a recycled parcel must not be read again.
        parcel.recycle();
        return adapterCreator;
    }

    @Override // ads.client.LiteSdkInfo
    public final LiteSdkVersion getLiteSdkVersion() {
        Parcel parcel = K(a(), 1);
        LiteSdkVersion liteSdkVersion = (LiteSdkVersion) ld.a(parcel, LiteSdkVersion.CREATOR);
        parcel.recycle();
        return liteSdkVersion;
    }
}
