/*
 * Opens the action sheet for a row of the main video list. On a click it reads the row's current
 * position and shows the sheet. It then hands the sheet the video and a MenuItemListener that will
 * run the chosen action.
 */
package downloads;

import android.view.View;

import com.torlarix.video.dormerio.MainActivity;
import com.torlarix.video.dormerio.entity.VideoQualityObject;

import app.download.ui.QualityBottomSheet;

public final class MenuOpenListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoAdapter.VideoViewHolder holder;
    public final VideoQualityObject video;

    public MenuOpenListener(VideoAdapter adapter, VideoAdapter.VideoViewHolder holder, VideoQualityObject video) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        VideoAdapter adapter = this.adapter;
        int position = holder.getAdapterPosition();
        VideoQualityObject video = this.video;

        QualityBottomSheet sheet = new QualityBottomSheet();
        // The adapter's activity must be a MainActivity, or this cast throws ClassCastException.
        sheet.show(((MainActivity) adapter.activity).getSupportFragmentManager(), "MenuBottomDialogFragment");
        sheet.dataSource = new MenuItemListener(position, adapter, video);
        sheet.video = video;
    }
}
