// Stand-in for the Google Play services Preconditions helper (not served here).
package d5;

import android.os.Looper;

public final class l_2 {
    private l_2() {}

    /** checkNotNull: throws a NullPointerException with the message when the reference is null. */
    public static <T> T e(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** checkMainThread: throws an IllegalStateException with the message off the main thread. */
    public static void b(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
