// Stand-in for Kotlin's Intrinsics (minified i8.g_2): hands on to kotlin.jvm.internal.Intrinsics.
package i8;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    /** checkNotNullExpressionValue */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
