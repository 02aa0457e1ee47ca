/*
 * Shows videos as rows with title, quality, thumbnail, duration and size, plus a progress block
 * for any video whose status is not 3. Progress for the tracked download comes from downloadState,
 * matched to rows by downloadId, and only appears when the row is rebound. Each bind attaches
 * fresh listeners: the status icon opens the action sheet through MenuOpenListener and the share
 * icon shares the file. A tap on the row itself goes to the listener by position, and
 * findPositionById maps a download id back to a row index.
 */
package downloads;

import android.app.Activity;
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarix.video.dormerio.R;
import com.torlarix.video.dormerio.entity.VideoQualityObject;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.ViewBinder;

import app.binding.VideoItemBinding;

import app.model.DownloadProgress;

import app.listener.ItemClickListener;

public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public Activity activity;
    /**
     * Holds the id and percent of the tracked download; a row shows this percent only when its
     * downloadId equals that id.
     */
    public DownloadProgress downloadState;
    public ItemClickListener listener;
    /**
     * Backing list for all rows; callers that change it must notify the adapter, and
     * MenuItemListener removes entries from it directly.
     */
    public ArrayList<VideoQualityObject> videos;

    public VideoAdapter(FragmentActivity activity) {
        super();
        downloadState = new DownloadProgress();

        this.activity = activity;
        videos = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }

    @Override
    public final VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_item_video, viewGroup, false);

        // missingViewId always holds the id being checked, so the exception names the first absent
        // view, checked in order from img_share to view_progress_download.
        int missingViewId = R.id.img_share;
        ImageView share = ViewBinder.findChildViewById(view, R.id.img_share);
        if (share != null) {
            missingViewId = R.id.img_status;
            ImageView status = ViewBinder.findChildViewById(view, R.id.img_status);
            if (status != null) {
                missingViewId = R.id.img_video;
                ImageView video = ViewBinder.findChildViewById(view, R.id.img_video);
                if (video != null) {
                    missingViewId = R.id.progressBar;
                    ProgressBar progressBar = ViewBinder.findChildViewById(view, R.id.progressBar);
                    if (progressBar != null) {
                        missingViewId = R.id.txt_duration;
                        TextView duration = ViewBinder.findChildViewById(view, R.id.txt_duration);
                        if (duration != null) {
                            missingViewId = R.id.txt_percent;
                            TextView percent = ViewBinder.findChildViewById(view, R.id.txt_percent);
                            if (percent != null) {
                                missingViewId = R.id.txt_quality;
                                TextView quality = ViewBinder.findChildViewById(view, R.id.txt_quality);
                                if (quality != null) {
                                    missingViewId = R.id.txt_title;
                                    TextView title = ViewBinder.findChildViewById(view, R.id.txt_title);
                                    if (title != null) {
                                        missingViewId = R.id.view_image;
                                        // view_image is only checked for presence; it is not
                                        // passed into the binding.
                                        if ((CardView) ViewBinder.findChildViewById(view, R.id.view_image) != null) {
                                            missingViewId = R.id.view_progress_download;
                                            RelativeLayout progressDownload = ViewBinder.findChildViewById(view, R.id.view_progress_download);
                                            if (progressDownload != null) {
                                                // The root is cast to RelativeLayout, so the item
                                                // layout's root must be one.
                                                VideoViewHolder holder = new VideoViewHolder(new VideoItemBinding((RelativeLayout) view, share, status, video, progressBar, duration, percent, quality, title, progressDownload));
                                                return holder;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onBindViewHolder(VideoViewHolder holder, int position) {
        VideoItemBinding binding = holder.binding;
        VideoQualityObject video = videos.get(position);
        binding.txtQuality.setText(video.videoQuality);
        binding.txtTitle.setText(video.title);

        Bitmap thumb;
        // The thumbnail is decoded from the local file on every bind, on the calling thread;
        // createVideoThumbnail returns null when it cannot read the video, which leaves the image
        // empty.
        thumb = ThumbnailUtils.createVideoThumbnail(video.pathVideoLocal, MediaStore.Images.Thumbnails.MINI_KIND);
        binding.imgVideo.setImageBitmap(thumb);

        // Joins the formatted duration and the readable size with a middle dot between them.
        binding.txtDuration.setText(String.format("%s \u00b7 %s", AppUtils.formatDuration(video.duration), Formatter.formatFileSize(activity, video.videoSize)));

        // Progress is shown for the row whose id matches the current download; any other row,
        // even a recycled one, starts from 0.
        if (downloadState.id == video.downloadId) {
            binding.txtPercent.setText(String.format(activity.getString(R.string.percent_download), downloadState.percent));
            binding.progressBar.setProgress(downloadState.percent);
        } else {
            binding.txtPercent.setText(String.format(activity.getString(R.string.percent_download), 0));
            binding.progressBar.setProgress(0);
        }

        int visible;
        int visibility;
        // Both branches set all four views, so a recycled holder never keeps the visibility of the
        // row it showed before; status 3 hides the progress block and shows the status icon, share
        // icon and duration line, and any other status does the reverse.
        if (video.status == 3) {
            visible = View.GONE;
            binding.viewProgressDownload.setVisibility(visible);
            visible = View.VISIBLE;
            binding.imgStatus.setVisibility(visible);
            binding.imgShare.setVisibility(visible);
            binding.txtDuration.setVisibility(visible);
        } else {
            visible = View.VISIBLE;
            binding.viewProgressDownload.setVisibility(visible);
            visibility = View.GONE;
            binding.imgStatus.setVisibility(visibility);
            binding.imgShare.setVisibility(visibility);
            binding.txtDuration.setVisibility(visibility);
        }

        // New listeners are made on each bind so they hold this row's video; the menu listener
        // also gets the holder so it reads the position when clicked.
        binding.imgStatus.setOnClickListener(new MenuOpenListener(this, holder, video));
        binding.imgShare.setOnClickListener(new ShareClickListener(this, video));
    }

    /** Holds the views of one video row and forwards clicks to the listener. */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public VideoItemBinding binding;

        public VideoViewHolder(VideoItemBinding videoBinding) {
            super(videoBinding.root);
            binding = videoBinding;

            videoBinding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ItemClickListener listener = getOuter().listener;
                    if (listener != null) {
                        // The position comes from getAdapterPosition() at click time and can be -1
                        // if the row is no longer in the adapter.
                        listener.onItemClick(VideoViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }

        final VideoAdapter getOuter() {
            return VideoAdapter.this;
        }
    }

    /**
     * Scans from the start and returns the first index whose downloadId equals id, or -1 if none
     * does; for ids [7, 9, 9] and id 9 it returns 1.
     */
    public final int findPositionById(long id) {
        for (int index = 0; index < videos.size(); index++) {
            if (videos.get(index).downloadId == id) {
                return index;
            }
        }

        return -1;
    }
}
