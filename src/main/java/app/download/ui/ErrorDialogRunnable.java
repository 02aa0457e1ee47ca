package app.download.ui;

import androidx.appcompat.app.AlertDialog;

import com.torlarix.video.dormerio.R;

public final class ErrorDialogRunnable implements Runnable {

    public final PasteFragment fragment;

    public ErrorDialogRunnable(PasteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
        builder.setTitle(fragment.getString(R.string.title_video_not_found));
        builder.a.f = fragment.getString(R.string.message_get_video_failed);
        builder.a.i = fragment.getString(R.string.action_ok);
        builder.a.j = new TabSwitchListener(fragment);
        builder.a.g = fragment.getString(R.string.label_cancel);
        builder.a.h = new DismissClickListener();
        builder.create().show();
    }
}
