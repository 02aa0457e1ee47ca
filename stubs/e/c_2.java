// Stand-in for AndroidX viewbinding's ViewBindings (minified e.c_2): a(view, id) is findChildViewById; it hands on to app.util.ViewBinder.
package e;

import android.view.View;

import app.util.ViewBinder;

public final class c_2 {
    public static <T extends View> T a(View rootView, int id) {
        return ViewBinder.findChildViewById(rootView, id);
    }
}
