/*
 * Backs a RecyclerView of finished downloads. onCreateViewHolder inflates the row layout and wraps
 * its views in a VideoItemBinding, and onBindViewHolder fills a row from the VideoQualityObject at
 * that position in the shared videos list. updateItem reloads one entry from AppDatabase by its
 * download id and drops the entry when the database no longer holds it. deleteItem removes the
 * database row, the local file and the list entry, then broadcasts ACTION_DELETE_VIDEO with the
 * download id. Both methods take list positions and objects as given, so the videos list must
 * match what the RecyclerView was last told.
 */
package downloads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarix.video.dormerio.R;
import com.torlarix.video.dormerio.database.AppDatabase;
import com.torlarix.video.dormerio.entity.VideoQualityObject;

import java.util.ArrayList;

import app.binding.VideoItemBinding;
import app.util.AppUtils;

/** The finished downloads shown by DownloadActivity; {@code stopped} halts its PollingTask. */
public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {
    /**
     * One context serves as the inflater source, the database context, the formatter's locale
     * source and the sender of the delete broadcast.
     */
    public Activity activity;
    /**
     * Its order is the adapter order, so a position passed to updateItem indexes straight into it;
     * it starts empty and callers fill it.
     */
    public ArrayList<VideoQualityObject> videos;
    public boolean stopped;

    public DownloadAdapter(Activity activity) {
        super();
        this.activity = activity;
        videos = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }

    @Override
    public final DownloadViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_item_video, viewGroup, false);
        // Each child is looked up once here, so binding never repeats findViewById; the casts
        // assume layout_item_video declares these ids with these view types.
        VideoItemBinding binding = new VideoItemBinding((RelativeLayout) view,
                (ImageView) view.findViewById(R.id.img_share), (ImageView) view.findViewById(R.id.img_status),
                (ImageView) view.findViewById(R.id.img_video), (ProgressBar) view.findViewById(R.id.progressBar),
                (TextView) view.findViewById(R.id.txt_duration), (TextView) view.findViewById(R.id.txt_percent),
                (TextView) view.findViewById(R.id.txt_quality), (TextView) view.findViewById(R.id.txt_title),
                (RelativeLayout) view.findViewById(R.id.view_progress_download));
        return new DownloadViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(DownloadViewHolder holder, int position) {
        VideoItemBinding binding = holder.binding;
        VideoQualityObject video = videos.get(position);
        binding.txtQuality.setText(video.videoQuality);
        binding.txtTitle.setText(video.title);
        // Decodes a frame from the local file on every bind; createVideoThumbnail returns null
        // when the file is missing or unreadable, and setImageBitmap(null) then leaves the image
        // empty.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(video.pathVideoLocal, MediaStore.Images.Thumbnails.MINI_KIND);
        binding.imgVideo.setImageBitmap(thumb);
        // Builds the duration text, a middle dot (U+00B7) and the size; Formatter.formatFileSize
        // scales the byte count to the locale's units.
        binding.txtDuration.setText(String.format("%s \u00b7 %s", AppUtils.formatDuration(video.duration),
                Formatter.formatFileSize(activity, video.videoSize)));

        // Every row here is a finished download: no progress, menu and share shown.
        binding.viewProgressDownload.setVisibility(View.GONE);
        // Every visibility is set on each bind rather than left to the layout's defaults, so a
        // recycled view always ends up in this state.
        binding.imgStatus.setVisibility(View.VISIBLE);
        binding.imgShare.setVisibility(View.VISIBLE);
        binding.txtDuration.setVisibility(View.VISIBLE);

        // Fresh listeners are attached on each bind so that clicks on a recycled row act on the
        // video bound now, not on an earlier one.
        binding.imgStatus.setOnClickListener(new DownloadMenuOpenListener(this, holder, video));
        binding.imgShare.setOnClickListener(new DownloadShareClickListener(this, video));
    }

    /** Reloads the row at position from the database; a row no longer stored leaves the list. */
    public final void updateItem(int position, VideoQualityObject video) {
        // The lookup uses downloadId, not the list position, so it still finds a row that was
        // changed or removed in the database while shown.
        VideoQualityObject stored = AppDatabase.getInstance(activity).videoDao().findByDownloadId(video.downloadId);
        if (stored == null) {
            // ArrayList.remove(int) shifts every later entry down by one, so a caller walking
            // positions must account for the removed index.
            videos.remove(position);
            notifyItemRemoved(position);
        } else {
            // The stored object replaces the old one, so later binds and clicks read its updated
            // fields.
            videos.set(position, stored);
            // A payload rebinds the same row in place, so a poll does not cross-fade it.
            notifyItemChanged(position, stored);
        }
    }

    /** Removes the video's database row, its file and its list row, and tells the Paste list. */
    public final void deleteItem(VideoQualityObject video) {
        AppDatabase.getInstance(activity).videoDao().deleteByDownloadId(video.downloadId);
        AppUtils.deleteFile(activity, video.pathVideoLocal);
        videos.remove(video);

        // Receivers match this action string and the downloadId extra; PasteFragmentTest sends the
        // same pair and expects the Paste list to drop its entry.
        Intent intent = new Intent("ACTION_DELETE_VIDEO");
        intent.putExtra("downloadId", video.downloadId);
        activity.sendBroadcast(intent);
    }

    /** Holds the views of one downloaded video row. */
    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public VideoItemBinding binding;

        public DownloadViewHolder(VideoItemBinding binding) {
            // The binding's root becomes itemView, which RecyclerView measures, recycles and
            // positions.
            super(binding.root);
            this.binding = binding;
        }
    }
}
