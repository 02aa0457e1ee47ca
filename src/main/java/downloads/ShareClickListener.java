/*
 * Shares a video from the main list when its share icon is clicked. It passes the adapter's
 * activity and the local file path of the video captured when the row was bound.
 */
package downloads;

import android.view.View;

import com.torlarix.video.dormerio.entity.VideoQualityObject;

import app.video.VideoActions;

public final class ShareClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoQualityObject video;

    public ShareClickListener(VideoAdapter adapter, VideoQualityObject video) {
        super();
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        VideoAdapter adapter = this.adapter;
        VideoQualityObject video = this.video;
        VideoActions.share(adapter.activity, video.pathVideoLocal);
    }
}
