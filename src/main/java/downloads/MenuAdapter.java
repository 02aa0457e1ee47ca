/*
 * Lists the five fixed actions of the video bottom sheet, each row an icon and a title read from
 * two parallel resource arrays. A click on a row passes its position to whichever listener is set
 * when the click happens. Positions 0 to 4 follow the order repost, share, copy link, rename,
 * delete, which the menu item listeners switch on.
 */
package downloads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarix.video.dormerio.R;

import app.binding.MenuItemBinding;

import app.listener.ItemClickListener;
import app.util.ViewBinder;

public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    public Context context;

    /**
     * Paired by index with titles; it needs at least as many entries, since the row count comes
     * from titles alone.
     */
    public int[] icons;
    public ItemClickListener listener;
    public int[] titles;

    public MenuAdapter(Context context) {
        super();

        // This order is what gives each position its meaning to the item listeners; reordering it
        // changes which action an index runs.
        titles = new int[]{R.string.repost, R.string.share, R.string.copy_link, R.string.rename_file, R.string.action_delete};
        icons = new int[]{R.drawable.ic_baseline_autorenew_24, R.drawable.ic_baseline_share_24, R.drawable.ic_baseline_content_copy_24, R.drawable.ic_baseline_drive_file_rename_outline_24, R.drawable.ic_baseline_delete_24};
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return titles.length;
    }

    @Override
    public final MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu_bottom, viewGroup, false);
        int missingViewId = R.id.img_icon;
        ImageView imageView = ViewBinder.findChildViewById(view, R.id.img_icon);
        if (imageView != null) {
            missingViewId = R.id.txt_title;
            TextView title = ViewBinder.findChildViewById(view, R.id.txt_title);
            if (title != null) {
                MenuViewHolder holder = new MenuViewHolder(new MenuItemBinding((LinearLayout) view, imageView, title));
                return holder;
            }
        }

        String missingId = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onBindViewHolder(MenuViewHolder menuViewHolder, int position) {
        menuViewHolder.binding.imgIcon.setImageResource(icons[position]);
        MenuItemBinding binding = menuViewHolder.binding;
        int title = titles[position];
        // Here the int is a string resource id, so setText looks up the text rather than printing
        // the number.
        binding.txtTitle.setText(title);
    }

    /** Holds the views of one menu entry and forwards clicks to the listener. */
    public final class MenuViewHolder extends RecyclerView.ViewHolder {
        public MenuItemBinding binding;

        public MenuViewHolder(MenuItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // The click listener is attached once per holder, not per bind, and reads the
            // adapter's listener on each click, so a listener set after the rows exist still gets
            // clicks.
            binding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ItemClickListener listener = getOuter().listener;
                    if (listener != null) {
                        // The listener gets the holder's position as getAdapterPosition() reports it when clicked,
                        // not a position captured when the row was bound.
                        listener.onItemClick(MenuViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Returns the enclosing adapter so the click handler reads its current listener field.
         */
        final MenuAdapter getOuter() {
            return MenuAdapter.this;
        }
    }
}
