/*
 * Polls DownloadManager for one download id on the given handler. Each run reads the status and
 * byte counts and broadcasts the percent when the total is known. It then reposts itself 300 ms
 * later until the status is successful or failed.
 */
package data;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;

/** Reads a running download's progress every 300 ms and broadcasts it as ACTION_DOWNLOAD_PERCENT until it ends. */
public final class DownloadPercentReporter implements Runnable {
    public final Context context;
    public final long downloadId;
    public final Handler handler;

    public DownloadPercentReporter(Context context, long downloadId, Handler handler) {
        this.context = context;
        this.downloadId = downloadId;
        this.handler = handler;
    }

    @Override
    public void run() {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        try {
            // If the id has no row, polling stops without a broadcast.
            if (!cursor.moveToFirst()) {
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // The total can be unknown at first, so no percent is sent then, but polling
            // continues. Example: 2,500,000 of 10,000,000 bytes gives 2,500,000 * 100 / 10,000,000
            // = 25.
            if (total > 0) {
                Intent intent = new Intent("ACTION_DOWNLOAD_PERCENT");
                intent.putExtra("downloadId", downloadId);
                intent.putExtra("percent", (int) (done * 100 / total));
                context.sendBroadcast(intent);
            }
            // Paused and pending downloads keep polling; only the two final states stop the loop.
            // The cursor is closed in every case.
            if (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
                handler.postDelayed(this, 300L);
            }
        } finally {
            cursor.close();
        }
    }
}
