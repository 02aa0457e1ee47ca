/*
 * Hands text to an EditorInfo as surrounding text that begins at offset zero of the editor
 * content.
 */
package app.ime;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoUtils {
    public static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }
}
