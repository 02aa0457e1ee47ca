/*
 * On a dialog click, clears the stopped flag of the activity's DownloadAdapter and runs a new
 * PollingTask through the activity's runOnUiThread. The task is bound to a main-looper Handler.
 */
package dormerio.listeners;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.torlarix.video.dormerio.DownloadActivity;

import downloads.DownloadAdapter;
import downloads.PollingTask;

public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {

    public final DownloadActivity activity;

    public DownloadDialogClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DownloadAdapter session = this.activity.downloadSession;
        session.stopped = false;
        Handler handler = new Handler(Looper.getMainLooper());
        PollingTask task = new PollingTask(session, handler);
        session.activity.runOnUiThread(task);
    }
}
