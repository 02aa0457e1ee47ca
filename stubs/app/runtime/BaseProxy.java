// Stand-in for the ads SDK's binder proxy base (not served here); the same thing as jd under the
// names WorkManagerUtilProxy uses.
package app.runtime;

import android.os.IBinder;
import android.os.Parcel;

public class BaseProxy extends jd {
    public BaseProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public final Parcel obtainRequestParcel() {
        return a();
    }

    public final Parcel transactWithReply(Parcel data, int code) {
        return K(data, code);
    }

    public final void transactNoReply(Parcel data, int code) {
        o0(data, code);
    }
}
