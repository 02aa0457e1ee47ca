// Stand-in for the ads SDK's binder proxy base (not served here): holds the remote IBinder and the
// interface descriptor; a() obtains a request parcel with the interface token, K() transacts and
// returns the checked reply, o0() transacts and drops the reply.
package app.runtime;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class jd implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public jd(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel a() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel K(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            // A RemoteException leaves as IllegalStateException here; the SDK's proxy rethrows it
            // unchanged.
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    public final void o0(Parcel data, int code) {
        K(data, code).recycle();
    }
}
