/*
 * Holds the views of the menu bottom sheet: a video image, its title text and the list of menu
 * rows. The constructor only stores the given views and performs no lookup.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_menu_bottom_sheet. */
public final class MenuBottomSheetBinding {
    public final LinearLayout root;
    public final ImageView imgVideo;
    public final RecyclerView recyclerView;
    public final TextView txtTitle;

    public MenuBottomSheetBinding(LinearLayout root, ImageView imgVideo, RecyclerView recyclerView, TextView txtTitle) {
        this.root = root;
        this.imgVideo = imgVideo;
        this.recyclerView = recyclerView;
        this.txtTitle = txtTitle;
    }
}
