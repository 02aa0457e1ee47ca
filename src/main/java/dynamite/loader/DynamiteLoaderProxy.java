/*
 * Binder proxy for the dynamite loader interface. Each method writes its arguments into the parcel
 * from K() in a fixed order, then passes that parcel with a transaction code to a and converts the
 * result with n2_2.d. The codes are 2, 4, 8 and 7 in method order.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import j2.n2_2;
import p5.a_2;
import p5.c_2;

public final class DynamiteLoaderProxy extends a_2 {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final j5.a_2 loadModule(j5.b_2 wrappedObject, String str, int i2) throws RemoteException {
        // Parcel fields are positional, so the write order and the code must match what the
        // receiving side reads for that code.
        Parcel parcel = K();
        c_2.b(parcel, wrappedObject);
        parcel.writeString(str);
        parcel.writeInt(i2);
        return n2_2.d(a(parcel, 2));
    }

    public final j5.a_2 loadModuleVersion(j5.b_2 wrappedObject, String str, int i2) throws RemoteException {
        Parcel parcel = K();
        c_2.b(parcel, wrappedObject);
        parcel.writeString(str);
        parcel.writeInt(i2);
        return n2_2.d(a(parcel, 4));
    }

    public final j5.a_2 loadModuleWithCallerContext(j5.b_2 wrappedObject, String str, int i2, j5.b_2 wrappedObject2) throws RemoteException {
        Parcel parcel = K();
        c_2.b(parcel, wrappedObject);
        parcel.writeString(str);
        parcel.writeInt(i2);
        // The second wrapped object goes last, after the int.
        c_2.b(parcel, wrappedObject2);
        return n2_2.d(a(parcel, 8));
    }

    public final j5.a_2 loadModuleWithFallback(j5.b_2 wrappedObject, String str, boolean z9, long j) throws RemoteException {
        Parcel parcel = K();
        c_2.b(parcel, wrappedObject);
        parcel.writeString(str);
        // The boolean is sent as an int, 1 for true and 0 for false, and is followed by the long.
        parcel.writeInt(z9 ? 1 : 0);
        parcel.writeLong(j);
        return n2_2.d(a(parcel, 7));
    }
}
