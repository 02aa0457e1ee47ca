/*
 * Holds the views of the bottom sheet: a close button, the list, and two LinearLayouts for the
 * loading and watch views. The constructor only stores the given views, which callers look up
 * beforehand.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_bottom_sheet. */
public final class BottomSheetBinding {
    public final RelativeLayout root;
    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    public final LinearLayout loadingView;
    public final LinearLayout watchView;

    public BottomSheetBinding(RelativeLayout root, ImageView closeButton, RecyclerView recyclerView,
            LinearLayout loadingView, LinearLayout watchView) {
        this.root = root;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.watchView = watchView;
    }
}
