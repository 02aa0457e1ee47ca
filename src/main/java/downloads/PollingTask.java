package downloads;

import android.os.Handler;

import com.torlarix.video.dormerio.entity.VideoQualityObject;

/** Re-posts itself every 300 ms and updates the last download entry until polling is stopped. */
public final class PollingTask implements Runnable {
    public final DownloadAdapter adapter;
    public final Handler handler;

    public PollingTask(DownloadAdapter adapter, Handler handler) {
        super();
        this.adapter = adapter;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // An empty list marks polling as stopped, so no entry is read from an empty list.
        if (this.adapter.videos.size() == 0) {
            this.adapter.stopped = true;
        }

        if (!adapter.stopped) {
            enqueueProgressCheck();
        } else {
            // Clears every pending callback on this handler, including ones posted by other code.
            handler.removeCallbacksAndMessages(null);
        }

        // The task posts itself again only while polling is not stopped.
        if (!adapter.stopped) handler.postDelayed(this, 300L);
    }

    private void enqueueProgressCheck() {
        // Only the last entry is polled, so the download in progress must be kept at the end of
        // the list.
        VideoQualityObject video = adapter.videos.get(adapter.getItemCount() - 1);
        adapter.updateItem(adapter.getItemCount() - 1, video);
    }
}
