// Stand-in for Kotlin's StringsKt (text.Strings): hands on to kotlin.text.StringsKt.
package text;

import kotlin.text.StringsKt;

public final class Strings {
    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
