/*
 * inflate builds activity_main with no parent and casts the result to LinearLayout. The
 * constructor then finds the logged-in text, the guide and downloads buttons, the tab strip and
 * the pager by id. A missing id leaves its field null, and a view of another type fails with
 * ClassCastException when it is assigned.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torlarix.video.dormerio.R;

/** Views of activity_main. */
public final class ActivityMainBinding {
    public final LinearLayout root;
    public final TextView loggedIn;
    public final TextView guideButton;
    public final TextView downloadsButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ActivityMainBinding(LinearLayout root) {
        this.root = root;
        loggedIn = root.findViewById(R.id.txt_logged_in);
        guideButton = root.findViewById(R.id.btn_guide);
        downloadsButton = root.findViewById(R.id.btn_downloads);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
