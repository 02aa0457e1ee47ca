package app.download.ui;

import android.content.Intent;
import android.view.View;

import com.torlarix.video.dormerio.WatchVideoActivity;
import com.torlarix.video.dormerio.entity.VideoQualityObject;

import java.util.ArrayList;

/**
 * Opens WatchVideoActivity with the last entry's URL as "video_path". With only the SD entry, that
 * is the tapped video's source; after HtmlJsBridge replaces the list, it is the last parsed entry.
 * An empty list makes get throw IndexOutOfBoundsException.
 */
public final class WatchClickListener implements View.OnClickListener {
    public final QualityDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.requireContext(), WatchVideoActivity.class);
        ArrayList<VideoQualityObject> videoQualityObjects = fragment.videoList;
        intent.putExtra("video_path", videoQualityObjects.get(videoQualityObjects.size() - 1).videoUrl);
        fragment.startActivity(intent);
    }

    public WatchClickListener(QualityDialogFragment fragment) {
        this.fragment = fragment;
    }
}
