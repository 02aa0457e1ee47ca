// Stand-in for the dynamite loader's reply reader (not served here): d() reads the object wrapper
// binder a reply carries, recycles the reply and returns the wrapper (local, or a proxy).
package j2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ads.remote.ObjectHandle;

public final class n2_2 {
    private n2_2() {}

    public static j5.a_2 d(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(ObjectHandle.DESCRIPTOR);
        return local instanceof j5.a_2 ? (j5.a_2) local : new Remote(binder);
    }

    static final class Remote implements j5.a_2 {
        private final IBinder remote;

        Remote(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
