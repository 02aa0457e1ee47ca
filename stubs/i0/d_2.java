// Stand-in for Material's MaterialColors (minified i0.d_2): hands on to com.google.android.material.color.MaterialColors.
package i0;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

public final class d_2 {
    /** getColor(context, colorAttribute, defaultValue) */
    public static int b(Context context, int colorAttribute, int defaultValue) {
        return MaterialColors.getColor(context, colorAttribute, defaultValue);
    }

    /** layer(backgroundColor, overlayColor, overlayAlpha) */
    public static int f(float overlayAlpha, int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
