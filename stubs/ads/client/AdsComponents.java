// Stand-in for the ads SDK's ads component registry (not served here).
package ads.client;

public final class AdsComponents {
    public static final AdsComponents instance = new AdsComponents();

    public final FlagReader flags = new FlagReader();
}
