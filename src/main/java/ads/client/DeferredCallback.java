/*
 * Runnable that carries a type code and a payload and runs one of two deferred actions. Type 0
 * reports failure code 1 to the ad listener of an AdLoaderHolder, and any other type takes the
 * m4.r_2 branch.
 */
package ads.client;

import android.os.RemoteException;

import app.runtime.xa0;

public final class DeferredCallback implements Runnable {

    public final int type;
    public final Object data;

    public DeferredCallback(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The payload must match the type: type 0 needs an AdLoaderHolder or the cast
                // throws.
                AdLoaderHolder holder = (AdLoaderHolder) this.data;
                AdListener adListener = holder.adLoader.adListener;
                // With no listener set, the failure report does nothing.
                if (adListener != null) {
                    try {
                        adListener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        xa0.h("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            default:
                m4.r_2 pending = (m4.r_2) this.data;
                pending.c(pending.a);
                return;
        }
    }
}
