// Stand-in for the ads SDK's holder of an ad loader (not served here).
package ads.client;

public final class AdLoaderHolder {
    public final AdLoaderClient adLoader;

    public AdLoaderHolder(AdLoaderClient adLoader) {
        this.adLoader = adLoader;
    }
}
