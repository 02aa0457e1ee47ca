/*
 * Decides, after the config step, whether the splash shows an open-ad countdown. A stored
 * KEY_SHOW_OPEN_AD of 0 goes straight to the next screen. Any other value, or none stored (default
 * 1), shows the message and starts a SplashCountdownTimer.
 */
package dormerio.listeners;

import android.view.View;

import com.torlarix.video.dormerio.SplashActivity;

public final class SplashTimerStarter implements Runnable {
    public final SplashActivity activity;

    public SplashTimerStarter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        if (splashActivity.splashPrefs.preferences.getInt("KEY_SHOW_OPEN_AD", 1) == 0) {
            splashActivity.goToNextScreen();
        } else {
            splashActivity.binding.adMessageText.setVisibility(View.VISIBLE);
            new SplashCountdownTimer(splashActivity).start();
        }
    }
}
