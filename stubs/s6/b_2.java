// Stand-in for Material's MaterialAttributes (minified s6.b_2): hands on to com.google.android.material.resources.MaterialAttributes.
package s6;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

public final class b_2 {
    /** resolveBoolean */
    public static boolean b(Context context, int attributeResId, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue);
    }
}
