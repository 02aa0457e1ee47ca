// Stand-in for the ads SDK's binder stub base (not served here); the same thing as kd, handing each
// call on to dispatchTransaction().
package app.runtime;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseStub extends kd {
    public BaseStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean v4(int code, Parcel data, Parcel reply) throws RemoteException {
        return dispatchTransaction(code, data, reply);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException;
}
