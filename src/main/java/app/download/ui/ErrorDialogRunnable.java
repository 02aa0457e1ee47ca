/*
 * Builds and shows the error dialog that showHTML posts when a page yields no videos.
 */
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
        // Uses the fragment's cached context, so it must run after onViewCreated has set it.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
        builder.setTitle(fragment.getString(R.string.title_video_not_found));
        builder.setMessage(fragment.getString(R.string.message_get_video_failed));
        // OK moves the main pager through TabSwitchListener; Cancel only closes the dialog.
        builder.setNegativeButton(fragment.getString(R.string.action_ok), new TabSwitchListener(fragment));
        builder.setPositiveButton(fragment.getString(R.string.label_cancel), new DismissClickListener());
        builder.create().show();
    }
}
