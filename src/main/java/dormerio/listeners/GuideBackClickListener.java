/*
 * A click on the view this listener is attached to acts like the back key: it calls onBackPressed
 * on the held GuideActivity, whatever view was clicked.
 */
package dormerio.listeners;

import android.view.View;

import com.torlarix.video.dormerio.GuideActivity;

public final class GuideBackClickListener implements View.OnClickListener {
    public final GuideActivity activity;

    public GuideBackClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GuideActivity guideActivity = this.activity;
        guideActivity.onBackPressed();
    }
}
