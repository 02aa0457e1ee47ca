/*
 * Opens the action sheet for a downloaded-video row. On a click it reads the row's current
 * position and shows the sheet through the activity's fragment manager. It then hands the sheet
 * the video and a DownloadMenuItemListener that will carry out whichever entry is picked.
 */
package downloads;

import android.view.View;

import com.torlarix.video.dormerio.DownloadActivity;
import com.torlarix.video.dormerio.entity.VideoQualityObject;

import app.download.ui.QualityBottomSheet;

public final class DownloadMenuOpenListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final DownloadAdapter.DownloadViewHolder holder;
    public final VideoQualityObject video;

    public DownloadMenuOpenListener(DownloadAdapter adapter, DownloadAdapter.DownloadViewHolder holder, VideoQualityObject video) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        DownloadAdapter adapter = this.adapter;
        // Read at click time, not bind time, so a row that moved since binding reports where it is
        // now; it can be -1 if the holder is no longer in the adapter.
        int position = holder.getAdapterPosition();
        VideoQualityObject video = this.video;

        QualityBottomSheet sheet = new QualityBottomSheet();
        sheet.show(((DownloadActivity) adapter.activity).getSupportFragmentManager(), "MenuBottomDialogFragment");
        sheet.dataSource = new DownloadMenuItemListener(position, adapter, video);
        sheet.video = video;
    }
}
