// Stand-in for the Google Mobile Ads SDK's task that finishes initialization off the calling
// thread (not served here).
package ads.client;

import android.content.Context;

public final class p2_2 implements Runnable {
    public final s2_2 a;
    public final Context b;

    public p2_2(s2_2 manager, Context context) {
        this.a = manager;
        this.b = context;
    }

    @Override
    public void run() {
        a.e(b);
    }
}
