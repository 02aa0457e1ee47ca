// Stand-in for the ads SDK's ad loader (not served here): the listener its load results go to.
package ads.client;

public final class AdLoaderClient {
    public AdListener adListener;

    public AdLoaderClient(AdListener adListener) {
        this.adListener = adListener;
    }
}
