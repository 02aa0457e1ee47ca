// Stand-in for the Google Mobile Ads SDK's MobileAds settings manager (not served here). a() makes
// the client, e() starts it; the client then reports initialization complete through r2_2, which
// calls the queued listeners.
package ads.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class s2_2 {
    private static s2_2 instance;

    public final Object a = new Object();
    public final ArrayList<i4.b_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public AdsClient f;

    public static synchronized s2_2 c() {
        if (instance == null) {
            instance = new s2_2();
        }
        return instance;
    }

    /** Makes the SDK client for the context's application. */
    public void a(Context context) {
        if (f == null) {
            f = new AdsClient();
        }
    }

    /** The initialization status: the adapters' states (no adapters here). */
    public Map<String, String> b() {
        return Collections.emptyMap();
    }

    /** Starts the client, which completes at once. */
    public void e(Context context) {
        f.start();
    }

    /** The SDK client: keeps the completion listener and adapter creator it is given. */
    public static final class AdsClient {
        public r2_2 listener;
        public app.runtime.i10 adapterCreator;

        public void t1(r2_2 initListener) throws android.os.RemoteException {
            this.listener = initListener;
        }

        public void y0(app.runtime.i10 creator) throws android.os.RemoteException {
            this.adapterCreator = creator;
        }

        void start() {
            if (listener != null) {
                listener.a();
            }
        }
    }
}
