// Stand-in for the ads SDK's ad view manager (not served here): a load needs an ad unit id, and then
// fails with an error saying no ads are served here, through the load callback.
package ads.view;

import android.os.Bundle;

import ads.client.AdLoadCallback;
import ads.client.LoadAdError;

public final class AdViewController {
    public String adUnitId;
    public final AdLoadCallback loadCallback;

    public AdViewController(AdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void load(Bundle request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
        // Fails before load returns, while the SDK reports a load's outcome later.
        loadCallback.onAdFailedToLoad(new LoadAdError(3, "No ads are served here.", "ads stand-in"));
    }
}
