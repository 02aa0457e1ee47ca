/*
 * Holds the views of one guide row as final public fields. The constructor only stores the four
 * views it is given and finds or checks none of them.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of one item_guide row. */
public final class GuideItemBinding {
    public final LinearLayout root;
    public final ImageView img;
    public final TextView txtNumber;
    public final TextView txtStep;

    public GuideItemBinding(LinearLayout root, ImageView img, TextView txtNumber, TextView txtStep) {
        this.root = root;
        this.img = img;
        this.txtNumber = txtNumber;
        this.txtStep = txtStep;
    }
}
