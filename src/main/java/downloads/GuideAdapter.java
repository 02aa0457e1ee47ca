/*
 * Shows guide steps as a list, each row with a step number, a text resource and an image resource
 * taken from the guides list. The list starts empty and is filled by the caller. Each view holder
 * wraps a binding whose child views are checked once, when the row is created.
 */
package downloads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarix.video.dormerio.R;

import app.binding.GuideItemBinding;
import app.util.ViewBinder;

import app.model.GuideItem;

import java.util.ArrayList;

public final class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideViewHolder> {
    public Activity activity;
    /**
     * Read on every bind; after changing it the caller has to notify the adapter so the rows
     * refresh.
     */
    public ArrayList<GuideItem> guides;

    public GuideAdapter(Activity activity) {
        super();
        this.activity = activity;
        guides = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return guides.size();
    }

    @Override
    public final GuideViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_guide, viewGroup, false);

        // missingViewId always names the view currently being looked up, so a failed lookup throws
        // with that name; with img found but txt_number absent, for example, the message ends with
        // the txt_number resource name.
        int missingViewId = R.id.img;
        ImageView imageView = ViewBinder.findChildViewById(view, R.id.img);
        if (imageView != null) {
            missingViewId = R.id.txt_number;
            TextView number = ViewBinder.findChildViewById(view, R.id.txt_number);
            if (number != null) {
                missingViewId = R.id.txt_step;
                TextView step = ViewBinder.findChildViewById(view, R.id.txt_step);
                if (step != null) {
                    // The root is cast to LinearLayout, so the item layout's root must be one.
                    GuideViewHolder holder = new GuideViewHolder(new GuideItemBinding((LinearLayout) view, imageView, number, step));
                    return holder;
                }
            }
        }

        String missingId = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onBindViewHolder(GuideViewHolder guideViewHolder, int position) {
        GuideItemBinding pos = guideViewHolder.binding;
        GuideItem guide = guides.get(position);
        // The number goes through String.valueOf because TextView.setText(int) would treat a bare
        // int as a string resource id.
        pos.txtNumber.setText(String.valueOf(guide.number));
        pos.txtStep.setText(activity.getString(guide.textRes));
        pos.img.setImageResource(guide.imageRes);
    }

    /** Holds the views of one guide step row. */
    public final class GuideViewHolder extends RecyclerView.ViewHolder {
        public GuideItemBinding binding;

        public GuideViewHolder(GuideItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
