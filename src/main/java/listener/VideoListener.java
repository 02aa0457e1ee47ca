package listener;

import com.torlarix.video.dormerio.entity.VideoQualityObject;

/** Asked to download a picked quality. */
public interface VideoListener {
    /**
     * Receives the single quality the user picked to download.
     */
    void onDownloadRequested(VideoQualityObject video);
}
