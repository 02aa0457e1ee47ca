/*
 * Keeps the activity's controllerOverlay visibility matching the player controller's. In
 * fullscreen it also shows the system UI while the controller is visible and hides it otherwise.
 */
package dormerio.listeners;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.torlarix.video.dormerio.WatchVideoActivity;

public final class WatchVideoVisibilityListener implements StyledPlayerView.ControllerVisibilityListener {

    public final WatchVideoActivity activity;

    public WatchVideoVisibilityListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(int i) {
        this.activity.binding.controllerOverlay.setVisibility(i);
        if (this.activity.fullscreen) {
            // The value is a View visibility constant, where 0 is View.VISIBLE, so both GONE and
            // INVISIBLE hide the system UI.
            if (i == 0) {
                WatchVideoActivity.showSystemUi(this.activity);
            } else {
                this.activity.hideSystemUi();
            }
        }
    }
}
