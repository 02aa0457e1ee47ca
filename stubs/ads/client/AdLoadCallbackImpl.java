// Stand-in for the ads SDK's IAdLoadCallback implementation (not served here): hands each call on
// to the listener it was built with.
package ads.client;

public final class AdLoadCallbackImpl extends AdLoadCallbackStub {
    private final AdLoadCallback listener;

    public AdLoadCallbackImpl(AdLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        listener.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded();
    }
}
