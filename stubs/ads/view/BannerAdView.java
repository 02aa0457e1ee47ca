// Stand-in for the ads SDK's banner view (BaseAdView; not served here): a view with its controller.
package ads.view;

import android.content.Context;
import android.widget.FrameLayout;

public final class BannerAdView extends FrameLayout {
    public final AdViewController controller;

    public BannerAdView(Context context, AdViewController controller) {
        super(context);
        this.controller = controller;
    }
}
