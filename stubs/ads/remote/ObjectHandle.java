// Stand-in for the dynamic-object wrapper interface (IObjectWrapper; not served here): an object
// handed across a binder; Stub.asInterface() gives the local object in this process, else a proxy.
package ads.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ObjectHandle extends IInterface {
    String DESCRIPTOR = "ads.remote.ObjectHandle";

    class Stub extends Binder implements ObjectHandle {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static ObjectHandle asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ObjectHandle ? (ObjectHandle) local : new Proxy(binder);
        }
    }

    final class Proxy implements ObjectHandle {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
