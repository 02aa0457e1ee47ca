/*
 * Serves the response-info binder interface. asInterface turns an IBinder into a ResponseInfo,
 * using the local object when one is registered and a ResponseInfoProxy otherwise. v4 answers
 * incoming transactions from the fields and the h() method of an ar0 instance.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.runtime.ar0;
import app.runtime.kd;
import app.runtime.ld;

public abstract class ResponseInfoStub extends kd implements ResponseInfo {
    public ResponseInfoStub() {
        super("com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    public static ResponseInfo asInterface(IBinder iBinder) {
        // A null binder gives null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
        // queryLocalInterface returns an object only when a local interface has been attached
        // under this descriptor in the same process, so same-process callers skip parceling.
        return queryLocalInterface instanceof ResponseInfo ? (ResponseInfo) queryLocalInterface : new ResponseInfoProxy(iBinder);
    }

    @Override // l5.kd
    public final boolean v4(int i, Parcel parcel, Parcel parcel2) {
        String str;
        Parcelable parcelable;
        // Codes 1, 2 and 6 share the string reply after the switch, and codes 3, 4 and 5 write
        // their own reply and return early. Any other code returns false as unhandled. Every
        // handled code casts this to ar0, so only ar0 instances can serve them.
        switch (i) {
            case 1:
                str = ((ar0) this).l;
                break;
            case 2:
                str = ((ar0) this).m;
                break;
            case 3:
                List list = ((ar0) this).p;
                // writeNoException must come before the payload, since the reading side checks
                // that header first.
                parcel2.writeNoException();
                parcel2.writeTypedList(list);
                return true;
            case 4:
                parcelable = ((ar0) this).h();
                parcel2.writeNoException();
                ld.d(parcel2, parcelable);
                return true;
            case 5:
                parcelable = ((ar0) this).t;
                parcel2.writeNoException();
                ld.d(parcel2, parcelable);
                return true;
            case 6:
                str = ((ar0) this).n;
                break;
            default:
                return false;
        }

        parcel2.writeNoException();
        parcel2.writeString(str);
        return true;
    }
}
