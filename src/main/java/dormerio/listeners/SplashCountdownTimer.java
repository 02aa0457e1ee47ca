/*
 * Five-second countdown on the splash screen. Each tick writes the remaining seconds into
 * adMessageText through the message_show_open_ad format. onFinish writes 0 and then asks
 * MyApplication's appOpenAdManager to show the open ad. The splash moves on with goToNextScreen
 * when the ad finishes or fails.
 */
package dormerio.listeners;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import com.torlarix.video.dormerio.MyApplication;
import com.torlarix.video.dormerio.R;
import com.torlarix.video.dormerio.SplashActivity;

import callback.AdCallback;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountdownTimer(SplashActivity activity) {
        // The 5000 ms total with 1000 ms ticks gives one onTick about each second and one onFinish
        // at the end.
        super(5000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        SplashActivity splashActivity = this.activity;
        splashActivity.binding.adMessageText.setText(String.format(splashActivity.getString(R.string.message_show_open_ad), 0));
        Application application = this.activity.getApplication();
        // When the Application is not a MyApplication there is no appOpenAdManager to ask, so the
        // splash goes straight to the next screen.
        if (!(application instanceof MyApplication)) {
            this.activity.goToNextScreen();
            return;
        }
        MyApplication myApplication = (MyApplication) application;
        SplashActivity hostActivity = this.activity;
        // Both outcomes lead to goToNextScreen, so a failed ad does not stall the splash.
        AdCallback callback = new AdCallback() {
            @Override
            public void onAdFinished() {
                SplashActivity splashActivity = SplashCountdownTimer.this.activity;
                splashActivity.goToNextScreen();
            }

            @Override
            public void onAdLoadFailed() {
                Log.e("SplashActivity", "onAdLoadFailed(174) ---> : ");
                SplashActivity splashActivity = SplashCountdownTimer.this.activity;
                splashActivity.goToNextScreen();
            }
        };
        myApplication.appOpenAdManager.showAd(hostActivity, callback);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Rounds up to the next whole second. For example, 4300 ms and 5000 ms both become 5, so the
        // display counts 5 down to 1 and onFinish shows 0.
        long secondsLeft = (millisUntilFinished + 999) / 1000;
        SplashActivity splashActivity = this.activity;
        splashActivity.binding.adMessageText.setText(String.format(splashActivity.getString(R.string.message_show_open_ad), secondsLeft));
    }
}
