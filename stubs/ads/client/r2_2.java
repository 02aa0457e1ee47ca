// Stand-in for the Google Mobile Ads SDK's initialization-complete callback (not served here): it
// marks the manager initialized and calls every queued listener once.
package ads.client;

import java.util.ArrayList;

public final class r2_2 {
    public final s2_2 a;

    public r2_2(s2_2 manager) {
        this.a = manager;
    }

    public void a() {
        ArrayList<i4.b_2> listeners;
        synchronized (a.a) {
            a.c = false;
            a.d = true;
            listeners = new ArrayList<>(a.b);
            a.b.clear();
        }
        for (i4.b_2 listener : listeners) {
            listener.a();
        }
    }
}
