/*
 * Ad callback holding a MainActivity that opens GuideActivity once the ad finishes or fails to
 * load, so the guide screen opens in both cases.
 */
package dormerio.listeners;

import android.content.Intent;

import com.torlarix.video.dormerio.GuideActivity;
import com.torlarix.video.dormerio.MainActivity;

import callback.AdCallback;

public final class MainToGuideNavigator implements AdCallback {

    public final MainActivity activity;

    public MainToGuideNavigator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFinished() {
        Intent intent = new Intent(this.activity, GuideActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public final void onAdLoadFailed() {
        // Failure opens the same screen as success, and no error is shown.
        Intent intent = new Intent(this.activity, GuideActivity.class);
        this.activity.startActivity(intent);
    }
}
