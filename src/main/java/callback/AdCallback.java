package callback;

/**
 * Told when an ad has finished showing, or could not be loaded or shown.
 */
public interface AdCallback {
    /**
     * Navigation runs from here whether the ad was shown or skipped.
     */
    void onAdFinished();

    void onAdLoadFailed();
}
