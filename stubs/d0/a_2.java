// Stand-in for AndroidX's ColorUtils (minified d0.a_2): hands on to androidx.core.graphics.ColorUtils.
package d0;

import androidx.core.graphics.ColorUtils;

public final class a_2 {
    /** compositeColors(foreground, background) */
    public static int b(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    /** setAlphaComponent */
    public static int c(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
