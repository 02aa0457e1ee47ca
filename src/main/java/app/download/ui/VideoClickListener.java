/*
 * Opens WatchVideoActivity for a tapped row, passing the local file once the download has finished
 * (status 3) and the remote URL otherwise.
 */
package app.download.ui;

import android.content.Intent;

import com.torlarix.video.dormerio.WatchVideoActivity;
import com.torlarix.video.dormerio.entity.VideoQualityObject;
import app.listener.ItemClickListener;

public final class VideoClickListener implements ItemClickListener {

    public final PasteFragment fragment;

    public VideoClickListener(PasteFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(int position) {
        // position indexes adapter.videos directly, so it must be a current row.
        VideoQualityObject videoQuality = fragment.adapter.videos.get(position);
        String videoFilePath =
            (videoQuality.status == 3) ? videoQuality.pathVideoLocal : videoQuality.videoUrl;

        Intent intent = new Intent(fragment.requireContext(), WatchVideoActivity.class);
        intent.putExtra("video_path", videoFilePath);
        fragment.startActivity(intent);
    }
}
