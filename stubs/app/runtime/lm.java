// Stand-in for the Google Mobile Ads SDK's app-open load callback wrapper (not served here): it hands
// a failed load to the app's AppOpenAdLoadCallback.
package app.runtime;

public final class lm {
    public final f4.a_2.a_3 a;
    public final String b;

    public lm(f4.a_2.a_3 loadCallback, String adUnitId) {
        this.a = loadCallback;
        this.b = adUnitId;
    }

    public void b(d4.j_2 loadError) {
        a.e(loadError);
    }
}
