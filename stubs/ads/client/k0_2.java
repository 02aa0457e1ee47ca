// Stand-in for the Google Mobile Ads SDK's ad manager (not served here). Every load fails: on the
// main thread its load callback gets an error saying no ads are served here.
package ads.client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import app.runtime.lm;

public class k0_2 {
    public final String a;
    public lm b;

    public k0_2(String adUnitId) {
        this.a = adUnitId;
    }

    /** Sets the callback told of the load's outcome. */
    public void H0(lm loadCallback) throws RemoteException {
        this.b = loadCallback;
    }

    /** Loads an ad for the request: none is served, so the load fails. */
    public void z1(a4_2 request) throws RemoteException {
        final lm loadCallback = b;
        if (loadCallback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(
                new d4.j_2(3, "No ads are served here (ad unit " + a + ").", "ads stand-in")));
    }
}
