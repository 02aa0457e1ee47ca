/*
 * Proxy for the second dynamite loader interface. Both methods write the same four arguments in
 * the same order and differ only in transaction code: 2 for loadModuleLegacy and 3 for
 * loadModuleV2.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import j2.n2_2;
import p5.a_2;
import p5.c_2;

public final class DynamiteLoaderV2Proxy extends a_2 {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final j5.a_2 loadModuleLegacy(j5.b_2 wrappedObject, String str, int i2, j5.b_2 wrappedObject2) throws RemoteException {
        Parcel parcel = K();
        c_2.b(parcel, wrappedObject);
        parcel.writeString(str);
        parcel.writeInt(i2);
        c_2.b(parcel, wrappedObject2);
        return n2_2.d(a(parcel, 2));
    }

    public final j5.a_2 loadModuleV2(j5.b_2 wrappedObject, String str, int i2, j5.b_2 wrappedObject2) throws RemoteException {
        Parcel parcel = K();
        c_2.b(parcel, wrappedObject);
        parcel.writeString(str);
        parcel.writeInt(i2);
        c_2.b(parcel, wrappedObject2);
        // Swapping the codes would call the other loader method on the receiving side with
        // identical arguments.
        return n2_2.d(a(parcel, 3));
    }
}
