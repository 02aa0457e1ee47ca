/*
 * inflate builds activity_guide with no parent and hands its LinearLayout root to the constructor.
 * The constructor looks up btn_back and rv_guide by id; either field is null if that id is absent
 * from the layout.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarix.video.dormerio.R;

/** Views of activity_guide. */
public final class ActivityGuideBinding {
    public final LinearLayout root;
    public final TextView backButton;
    public final RecyclerView guideList;

    public ActivityGuideBinding(LinearLayout root) {
        this.root = root;
        backButton = root.findViewById(R.id.btn_back);
        guideList = root.findViewById(R.id.rv_guide);
    }

    public static ActivityGuideBinding inflate(LayoutInflater inflater) {
        return new ActivityGuideBinding((LinearLayout) inflater.inflate(R.layout.activity_guide, null, false));
    }
}
