/*
 * Starts a download for one chosen video quality. DownloadManager writes the file into the app's
 * download directory under a name built from the id, the quality and the time. The object gets the
 * download id, path, title and time, and is inserted with status 1. A DownloadPercentReporter is
 * then posted on the main looper to broadcast progress.
 */
package data;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.torlarix.video.dormerio.database.AppDatabase;
import com.torlarix.video.dormerio.entity.VideoQualityObject;

import java.io.File;

import app.util.AppUtils;

/** Starts downloads and keeps their rows in the database. */
public final class VideoRepository {

    /** Enqueues the video's address with DownloadManager and inserts its row; status 3 is set once it is done. */
    public static void download(Context context, VideoQualityObject video) {
        long time = System.currentTimeMillis();
        // Example: videoId abc with quality HD at time 12345 gives abc_HD_12345.mp4. The time
        // suffix keeps repeated downloads of the same quality apart.
        String fileName = video.videoId + "_" + video.videoQuality + "_" + time + ".mp4";
        File file = new File(AppUtils.getDownloadDirectory(), fileName);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(video.videoUrl));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(file));
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // enqueue returns the id that becomes the row's primary key, so the row can only be
        // inserted after this call.
        video.downloadId = downloadManager.enqueue(request);
        video.pathVideoLocal = file.getAbsolutePath();
        video.title = fileName;
        video.time = time;
        // 1: downloading
        video.status = 1;
        AppDatabase.getInstance(context).videoDao().insert(video);

        Handler handler = new Handler(Looper.getMainLooper());
        // The reporter gets the application context, so it holds no reference to the calling
        // context while it keeps posting until the download ends.
        handler.post(new DownloadPercentReporter(context.getApplicationContext(), video.downloadId, handler));
    }
}
