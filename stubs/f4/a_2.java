// Stand-in for the Google Mobile Ads SDK's AppOpenAd (not served here). No load yields one; a test may
// hold one. Showing it reports it shown and, on the main thread afterwards, dismissed. An ad shows
// once: showing it again reports a failed show, as the SDK does.
package f4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

public class a_2 {
    public c_2 callback;
    public boolean shown;

    /** setFullScreenContentCallback. */
    public void c(c_2 fullScreenContentCallback) {
        this.callback = fullScreenContentCallback;
    }

    /** show. */
    public void d(Activity activity) {
        final c_2 contentCallback = callback;
        if (shown) {
            if (contentCallback != null) {
                contentCallback.f(new d4.a_2(1, "The ad has already been shown.", "ads stand-in"));
            }
            return;
        }
        shown = true;
        if (contentCallback != null) {
            contentCallback.h();
            // Dismissed at once here; the SDK reports it when the ad closes.
            new Handler(Looper.getMainLooper()).post(contentCallback::d);
        }
    }

    /** Stands in for AppOpenAd.AppOpenAdLoadCallback: e(error) on a failed load, g(ad) on a loaded one. */
    public abstract static class a_3 {
        public abstract void e(d4.j_2 loadError);

        public abstract void g(Object loaded);
    }
}
