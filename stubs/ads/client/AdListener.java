// Stand-in for the ads SDK's IAdListener binder interface (not served here): the load failure call.
package ads.client;

import android.os.RemoteException;

public interface AdListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
