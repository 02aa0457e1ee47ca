/*
 * Holds every view of one downloaded-video row as final public fields: the thumbnail, share and
 * status images, a progress bar with its percent text, and texts for duration, quality and title.
 * The constructor stores each argument unchanged and performs no lookup.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of layout_item_video. */
public final class VideoItemBinding {
    /**
     * root is the row's outer RelativeLayout; viewProgressDownload, the other RelativeLayout
     * field, is a separate view passed in on its own.
     */
    public final RelativeLayout root;
    public final ImageView imgShare;
    public final ImageView imgStatus;
    public final ImageView imgVideo;
    public final ProgressBar progressBar;
    public final TextView txtDuration;
    public final TextView txtPercent;
    public final TextView txtQuality;
    public final TextView txtTitle;
    public final RelativeLayout viewProgressDownload;

    /**
     * Arguments are positional and several share a type, so swapping two ImageViews or two
     * TextViews still compiles but binds the wrong view.
     */
    public VideoItemBinding(RelativeLayout root, ImageView imgShare, ImageView imgStatus, ImageView imgVideo,
            ProgressBar progressBar, TextView txtDuration, TextView txtPercent, TextView txtQuality,
            TextView txtTitle, RelativeLayout viewProgressDownload) {
        this.root = root;
        this.imgShare = imgShare;
        this.imgStatus = imgStatus;
        this.imgVideo = imgVideo;
        this.progressBar = progressBar;
        this.txtDuration = txtDuration;
        this.txtPercent = txtPercent;
        this.txtQuality = txtQuality;
        this.txtTitle = txtTitle;
        this.viewProgressDownload = viewProgressDownload;
    }
}
