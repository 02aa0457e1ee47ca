/*
 * Lists the quality choices for one video. Each row shows the quality, a download label, the file
 * size when known and an icon marking whether that quality is already downloaded. The downloaded
 * check queries the database on every bind and copies the stored local path and status into the
 * list entry, so a later click on that row sees the saved file. Row clicks go to the listener by
 * position, and refresh() rebinds every row so the check runs again.
 */
package downloads;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarix.video.dormerio.R;
import com.torlarix.video.dormerio.database.AppDatabase;
import com.torlarix.video.dormerio.entity.VideoQualityObject;

import java.util.ArrayList;

import app.binding.QualityItemBinding;

import app.listener.ItemClickListener;

import app.util.ViewBinder;

public final class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.QualityViewHolder> {
    public Context context;
    public ArrayList<VideoQualityObject> qualities;
    /**
     * Obtained once in the constructor and reused by every bind.
     */
    public AppDatabase database;
    public ItemClickListener listener;

    public QualityAdapter(Context context) {
        super();

        this.context = context;
        qualities = new ArrayList<>();
        database = AppDatabase.getInstance(this.context);
    }

    @Override
    public final int getItemCount() {
        return qualities.size();
    }

    @Override
    public final QualityViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_video_download, viewGroup, false);
        // missingViewId tracks the view being looked up, so a failed lookup throws with the name
        // of the first one missing.
        int missingViewId = R.id.img_status;
        ImageView statusImage = ViewBinder.findChildViewById(view, R.id.img_status);
        if (statusImage != null) {
            missingViewId = R.id.txt_quality;
            TextView quality = ViewBinder.findChildViewById(view, R.id.txt_quality);
            if (quality != null) {
                missingViewId = R.id.txt_size;
                TextView size = ViewBinder.findChildViewById(view, R.id.txt_size);
                if (size != null) {
                    missingViewId = R.id.txt_title;
                    TextView title = ViewBinder.findChildViewById(view, R.id.txt_title);
                    if (title != null) {
                        // The root view must be a LinearLayout for this cast.
                        QualityViewHolder holder = new QualityViewHolder(new QualityItemBinding((LinearLayout) view, statusImage, quality, size, title));
                        return holder;
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onBindViewHolder(QualityViewHolder holder, int position) {
        QualityItemBinding binding = holder.binding;
        VideoQualityObject qualityObject = qualities.get(position);
        binding.txtQuality.setText(qualityObject.videoQuality);
        TextView title = binding.txtTitle;
        // The quality text fills the format argument of the label string resource.
        String downloadLabel = String.format(context.getString(R.string.label_quality_download), qualityObject.videoQuality);
        title.setText(downloadLabel);
        // formatFileSize turns the byte count into a short readable size; the text is set even
        // when the view is hidden just below.
        binding.txtSize.setText(Formatter.formatFileSize(context, qualityObject.videoSize));
        int sizeVisibility = View.VISIBLE;
        // A size of zero or less hides the size label.
        if (qualityObject.videoSize <= 0L) {
            sizeVisibility = View.GONE;
        }
        binding.txtSize.setVisibility(sizeVisibility);
        int statusIcon = R.drawable.ic_baseline_download_24;
        // Two lookups keyed by videoId and quality: one to test, one to fetch the stored record,
        // whose path and status then overwrite the fields of the list item itself.
        if (database.videoDao().isDownloaded(qualityObject.videoId, qualityObject.videoQuality)) {
            VideoQualityObject quality = database.videoDao().findByVideoIdAndQuality(qualityObject.videoId, qualityObject.videoQuality);
            qualityObject.pathVideoLocal = quality.pathVideoLocal;
            qualityObject.status = quality.status;
            statusIcon = R.drawable.ic_baseline_check_circle_outline_24;
        }
        binding.imgStatus.setImageResource(statusIcon);
    }

    public final void refresh() { notifyDataSetChanged(); }

    /** Holds the views of one quality row and forwards clicks to the listener. */
    public final class QualityViewHolder extends RecyclerView.ViewHolder {
        public QualityItemBinding binding;

        public QualityViewHolder(QualityItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The listener is read at click time and the position comes from
                    // getAdapterPosition() then, so it can be -1 if the row has left the adapter.
                    ItemClickListener listener = getOuter().listener;
                    if (listener != null) {
                        listener.onItemClick(QualityViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }

        final QualityAdapter getOuter() {
            return QualityAdapter.this;
        }
    }
}
