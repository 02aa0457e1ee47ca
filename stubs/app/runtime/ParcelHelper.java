// Stand-in for the ads SDK's parcel helper (not served here); the same thing as ld under the names
// the WorkManagerUtil pieces use.
package app.runtime;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    private ParcelHelper() {}

    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        ld.b(parcel);
    }
}
