// Stand-in for the dynamite loader's parcel helper (not served here); the same thing as
// app.runtime.ld: b() writes an interface as its binder.
package p5;

import android.os.IInterface;
import android.os.Parcel;

public final class c_2 {
    private c_2() {}

    public static void b(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
