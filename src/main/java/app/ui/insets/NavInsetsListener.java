package app.ui.insets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import navigation.NavigationView;

import navigation.NavigationPresenter;

/**
 * On every global layout, decides from the NavigationView's screen position which edges paint an
 * inset foreground. The on-screen x and y are written into the array navView.w. The presenter's
 * header padding is refreshed when the top state changes, and the top, left, bottom and right
 * foregrounds are set. The bottom and right checks need the hosting activity's real display size,
 * so they are skipped when no activity is found.
 */
public final class NavInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navView;

    @Override
    public final void onGlobalLayout() {
        navView.getLocationOnScreen(navView.w);
        boolean offsetAtTop = navView.w[1] == 0;
        NavigationPresenter mPresenter = navView.t;
        if (mPresenter.topInsetVisible != offsetAtTop) {
            mPresenter.topInsetVisible = offsetAtTop;
            // The header gets topInsetHeight only when the menu container is empty and the view
            // sits at y 0; otherwise it gets 0. For example, y 0, an empty container and a height
            // of 24 give a top padding of 24.
            int topPadding = mPresenter.menuContainer.getChildCount() != 0 || !mPresenter.topInsetVisible ? 0 : mPresenter.topInsetHeight;
            mPresenter.headerView.setPadding(0, topPadding, 0, mPresenter.headerView.getPaddingBottom());
        }
        navView.setDrawTopInsetForeground(offsetAtTop && navView.z);
        int left = navView.w[0];
        // Left is true at x 0, or when the view lies wholly off the left edge. For example, a
        // width of 300 at x -300 gives 300 + (-300) = 0.
        boolean offsetAtLeft = left == 0 || navView.getWidth() + left == 0;
        navView.setDrawLeftInsetForeground(offsetAtLeft);
        // Walk the context wrappers up to the hosting activity, if any
        Activity activity = null;
        for (Context context = navView.getContext(); activity == null && context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        }
        if (activity != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            // True when the view's bottom edge meets the full display height. For example, a 2000
            // px display and a 1900 px tall view at y 100 give 2000 - 1900 = 100.
            boolean offsetAtBottom = metrics.heightPixels - navView.getHeight() == navView.w[1];
            // A fully transparent navigation bar colour turns the bottom foreground off.
            boolean insetNavBar = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            navView.setDrawBottomInsetForeground(offsetAtBottom && insetNavBar && navView.A);
            // Right is true when x equals the display width, meaning the view is wholly off the
            // right edge, or when the view's right edge touches the display edge.
            boolean offsetAtRight = metrics.widthPixels == navView.w[0] || metrics.widthPixels - navView.getWidth() == navView.w[0];
            navView.setDrawRightInsetForeground(offsetAtRight);
        }
    }

    public NavInsetsListener(NavigationView view) {
        this.navView = view;
    }
}
