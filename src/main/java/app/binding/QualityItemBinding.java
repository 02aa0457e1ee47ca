/*
 * Holds the views of one row in the quality list: the root, a status image, and three texts for
 * quality, size and title. The constructor only stores the given views; nothing is inflated or
 * looked up here.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of layout_item_video_download. */
public final class QualityItemBinding {
    public final LinearLayout root;
    public final ImageView imgStatus;
    public final TextView txtQuality;
    public final TextView txtSize;
    public final TextView txtTitle;

    public QualityItemBinding(LinearLayout root, ImageView imgStatus, TextView txtQuality, TextView txtSize,
            TextView txtTitle) {
        this.root = root;
        this.imgStatus = imgStatus;
        this.txtQuality = txtQuality;
        this.txtSize = txtSize;
        this.txtTitle = txtTitle;
    }
}
