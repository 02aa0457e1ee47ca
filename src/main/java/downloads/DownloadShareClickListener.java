/*
 * Shares a downloaded video's local file when its share icon is clicked, using the adapter's
 * activity and the video captured when this listener was made.
 */
package downloads;

import android.view.View;

import com.torlarix.video.dormerio.entity.VideoQualityObject;

import app.video.VideoActions;

public final class DownloadShareClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final VideoQualityObject video;

    public DownloadShareClickListener(DownloadAdapter adapter, VideoQualityObject video) {
        super();
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        VideoActions.share(this.adapter.activity, video.pathVideoLocal);
    }
}
