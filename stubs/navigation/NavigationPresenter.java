// Stand-in for Material's NavigationMenuPresenter (navigation.NavigationPresenter), with the fields NavInsetsListener reads.
package navigation;

import android.content.Context;
import android.widget.LinearLayout;

public final class NavigationPresenter {
    public boolean topInsetVisible = true;
    public final LinearLayout menuContainer;
    public int topInsetHeight;
    public final LinearLayout headerView;

    public NavigationPresenter(Context context) {
        this.menuContainer = new LinearLayout(context);
        this.headerView = new LinearLayout(context);
    }
}
