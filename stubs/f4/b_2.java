// Stand-in for the Google Mobile Ads SDK's background AppOpenAd load task (not served here): it
// makes the same load the calling thread would make, so it fails the same way.
package f4;

import android.content.Context;
import android.os.RemoteException;

import ads.client.a4_2;
import ads.client.k0_2;

import app.runtime.lm;
import app.runtime.xa0;

public final class b_2 implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final d4.e_2 request;
    public final a_2.a_3 callback;

    public b_2(Context context, String adUnitId, d4.e_2 request, a_2.a_3 callback, int kind) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            k0_2 adLoader = new k0_2(adUnitId);
            adLoader.H0(new lm(callback, adUnitId));
            adLoader.z1(a4_2.a(context, request.a));
        } catch (RemoteException e) {
            xa0.i("#007 Could not call remote method.", e);
        }
    }
}
