package app.util;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id among a root's descendants, as generated view bindings do. */
public final class ViewBinder {
    private ViewBinder() {}

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // Only descendants are searched. A root that is not a ViewGroup, or whose own id matches,
        // yields null.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        // The first child subtree, in child order, that contains the id wins.
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
