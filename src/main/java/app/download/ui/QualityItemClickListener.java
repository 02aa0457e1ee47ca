package app.download.ui;

import android.content.Context;
import android.widget.Toast;

import com.torlarix.video.dormerio.R;
import com.torlarix.video.dormerio.entity.VideoQualityObject;

import app.listener.ItemClickListener;

/**
 * Handles a tap on a quality row and dismisses the sheet in every case.
 */
public final class QualityItemClickListener implements ItemClickListener {
    public final QualityDialogFragment fragment;

    @Override
    public final void onItemClick(int position) {
        QualityDialogFragment dialogFragment = fragment;
        // The position indexes adapter.qualities, which is the same list object as videoList after
        // every refresh.
        VideoQualityObject object = dialogFragment.adapter.qualities.get(position);
        // status 3: this quality has already been downloaded
        if (object.status == 3) {
            Context context = dialogFragment.requireContext();
            String string = dialogFragment.requireContext().getString(R.string.video_already_download_success);
            Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
        } else {
            // Relies on BrowserFragment having set downloadListener before the sheet became
            // visible.
            dialogFragment.downloadListener.onDownloadRequested(object);
        }
        dialogFragment.dismiss();
    }

    public QualityItemClickListener(QualityDialogFragment fragment) {
        this.fragment = fragment;
    }
}
