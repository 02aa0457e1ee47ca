// Stand-in for the ads SDK's IAdapterCreator stub (not served here): w4() turns a binder into an
// adapter creator, the local object when it lives in this process, else a proxy over the binder.
package app.runtime;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class k10 extends kd implements l10 {
    public k10() {
        super(DESCRIPTOR);
    }

    public static l10 w4(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof l10 ? (l10) local : new Proxy(binder);
    }

    @Override
    public boolean v4(int code, Parcel data, Parcel reply) {
        // Serves no call; the SDK's stub does.
        return false;
    }

    static final class Proxy extends jd implements l10 {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
