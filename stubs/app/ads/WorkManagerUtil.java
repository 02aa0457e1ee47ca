// Stand-in for the ads SDK's IWorkManagerUtil binder interface (not served here).
package app.ads;

import android.os.IInterface;

import ads.remote.ObjectHandle;

public interface WorkManagerUtil extends IInterface {
    boolean scheduleUniqueWork(ObjectHandle wrapper, String url, String queryId);

    void cancelWork(ObjectHandle wrapper);
}
