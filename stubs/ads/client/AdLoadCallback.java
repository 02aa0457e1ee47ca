// Stand-in for the ads SDK's IAdLoadCallback binder interface (not served here).
package ads.client;

import android.os.IInterface;

public interface AdLoadCallback extends IInterface {
    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdLoaded();
}
