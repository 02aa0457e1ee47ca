// Stand-in for IObjectWrapper (not served here); the same thing as ads.remote.ObjectHandle.
package j5;

import ads.remote.ObjectHandle;

public interface a_2 extends ObjectHandle {
}
