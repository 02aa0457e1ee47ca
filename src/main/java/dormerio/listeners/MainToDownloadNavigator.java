/*
 * Ad callback holding a MainActivity that opens DownloadActivity once the ad finishes or fails to
 * load, so the user reaches the download screen either way.
 */
package dormerio.listeners;

import android.content.Intent;

import com.torlarix.video.dormerio.DownloadActivity;
import com.torlarix.video.dormerio.MainActivity;

import callback.AdCallback;

public final class MainToDownloadNavigator implements AdCallback {

    public final MainActivity activity;

    public MainToDownloadNavigator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFinished() {
        Intent intent = new Intent(this.activity, DownloadActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public final void onAdLoadFailed() {
        // Failure opens the same screen as success, and no error is shown.
        Intent intent = new Intent(this.activity, DownloadActivity.class);
        this.activity.startActivity(intent);
    }
}
