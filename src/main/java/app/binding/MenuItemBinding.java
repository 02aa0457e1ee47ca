/*
 * Holds the root, icon and title views of one bottom-menu row. The constructor stores the given
 * views as they are, without looking any up.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of one item_menu_bottom row. */
public final class MenuItemBinding {
    public final LinearLayout root;
    public final ImageView imgIcon;
    public final TextView txtTitle;

    public MenuItemBinding(LinearLayout root, ImageView imgIcon, TextView txtTitle) {
        this.root = root;
        this.imgIcon = imgIcon;
        this.txtTitle = txtTitle;
    }
}
