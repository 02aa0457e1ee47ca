// Stand-in for ObjectWrapper (not served here): wraps an object so it can travel across a binder.
package j5;

import ads.remote.ObjectHandle;

public final class b_2 extends ObjectHandle.Stub implements a_2 {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }
}
