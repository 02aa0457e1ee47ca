/*
 * Checks that EditorInfoUtils.setInitialSurroundingSubText splits the text around the editor's
 * initial selection: with the selection at 6 to 11 in "hello world!", the text before the cursor
 * is "hello " and the selected text is "world".
 */
package app.ime;

import static org.junit.Assert.*;

import android.view.inputmethod.EditorInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorInfoUtilsTest {
  @Test
  public void wholeTextSurroundsSelection() {
    EditorInfo info = new EditorInfo();
    info.initialSelStart = 6;
    info.initialSelEnd = 11;
    EditorInfoUtils.setInitialSurroundingSubText(info, "hello world!");
    assertEquals("hello ", info.getInitialTextBeforeCursor(100, 0).toString());
    assertEquals("world", info.getInitialSelectedText(0).toString());
  }
}
