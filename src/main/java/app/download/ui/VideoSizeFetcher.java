package app.download.ui;

import androidx.fragment.app.FragmentActivity;

import com.torlarix.video.dormerio.entity.VideoQualityObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import downloads.QualityAdapter;
import common.BackgroundTask;

/**
 * Fills in each entry's videoSize from the length reported by its URL, then points the sheet's
 * adapter at the list and refreshes it. fetchContentLengths and publishResults implement the two
 * BackgroundTask hooks.
 */
public final class VideoSizeFetcher extends BackgroundTask {
    public final QualityDialogFragment fragment;

    @Override
    public final void fetchContentLengths() {
        // The field is read once, so if the list is swapped mid-run this loop finishes over the
        // old list.
        for (VideoQualityObject object : fragment.videoList) {
            String urlStr = object.videoUrl;
            // A failed connection leaves the size at 0. getContentLength returns -1 when the
            // length is unknown or larger than an int.
            long contentLength = 0L;

            try {
                URL url = new URL(urlStr);
                URLConnection connection = url.openConnection();
                connection.connect();
                contentLength = connection.getContentLength();
                // Only the headers are read, so the connection is let go at once.
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }

            } catch (IOException e) {
                e.printStackTrace();

            }

            object.videoSize = contentLength;
        }

    }

    @Override
    public final void publishResults() {
        QualityDialogFragment dialogFragment = this.fragment;
        QualityAdapter adapter = dialogFragment.adapter;
        // The adapter is null until the sheet's view has been created; in that case nothing is
        // refreshed.
        if (adapter != null) {
            adapter.qualities = dialogFragment.videoList;
            adapter.refresh();
        }

    }

    public VideoSizeFetcher(QualityDialogFragment dialogFragment, FragmentActivity backgroundTaskRef) {
        super(backgroundTaskRef);
        this.fragment = dialogFragment;
    }
}
