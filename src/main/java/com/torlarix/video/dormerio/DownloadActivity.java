/*
 * Shows finished downloads from the database in a list and keeps the list current in two ways: a
 * PollingTask posted on the main looper in onCreate, and a receiver for
 * ACTION_UPDATE_VIDEO_DOWNLOAD that reloads the rows. The adapter's stopped flag is cleared in
 * onCreate before polling starts and set in onDestroy; the receiver reads it before reloading.
 * When it was set and the reloaded list is not empty, a non-cancelable dialog is shown whose OK
 * button goes to DownloadDialogClickListener.
 */
package com.torlarix.video.dormerio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarix.video.dormerio.database.AppDatabase;

import dormerio.listeners.DownloadDialogClickListener;
import downloads.DownloadAdapter;
import downloads.PollingTask;

/** Lists the finished downloads, newest first, each with its menu and share views. */
public class DownloadActivity extends AppCompatActivity {
    public DownloadAdapter downloadSession;
    public AlertDialog pollingDialog;

    public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag is read before loadVideos, so the check below sees its state from before
            // this broadcast.
            boolean wasStopped = downloadSession.stopped;
            loadVideos();
            // Polling ends once the list ran empty; a newly finished video is offered to restart it.
            if (wasStopped && downloadSession.getItemCount() > 0) {
                pollingDialog.show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        // The adapter must exist before loadVideos, which writes its videos list. The receiver is
        // registered only after pollingDialog is built, because onReceive may show it.
        downloadSession = new DownloadAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(downloadSession);
        loadVideos();

        pollingDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.new_download_finished)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DownloadDialogClickListener(this))
                .create();

        registerReceiver(updateReceiver, new IntentFilter("ACTION_UPDATE_VIDEO_DOWNLOAD"));

        // stopped is cleared right before the first PollingTask post, and the task receives the
        // same main-looper handler it was posted on.
        downloadSession.stopped = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new PollingTask(downloadSession, handler));
    }

    public final void loadVideos() {
        // The whole list is replaced and notifyDataSetChanged redraws every row. The query runs on
        // the calling thread, which is the main thread for both callers shown.
        downloadSession.videos = AppDatabase.getInstance(this).videoDao().getFinishedVideos();
        downloadSession.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // stopped is set for anything still reading the adapter's flag. The receiver registered in
        // onCreate is unregistered here so it does not outlive this activity.
        downloadSession.stopped = true;
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }
}
