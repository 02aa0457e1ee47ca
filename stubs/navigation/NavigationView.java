// Stand-in for Material's NavigationView with the members NavInsetsListener names, which Material keeps private:
// w (tmpLocation), t (presenter), z (topInsetScrimEnabled), A (bottomInsetScrimEnabled).
package navigation;

import android.content.Context;
import android.util.AttributeSet;

public class NavigationView extends com.google.android.material.navigation.NavigationView {
    public final int[] w = new int[2];
    public final NavigationPresenter t;
    public boolean z = true;
    public boolean A = true;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Material never reads this presenter.
        this.t = new NavigationPresenter(context);
    }
}
