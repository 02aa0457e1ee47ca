// Stand-in for Room's CursorUtil (minified b1.b_2).
package b1;

import android.database.Cursor;

public final class b_2 {
    /** getColumnIndexOrThrow */
    public static int b(Cursor cursor, String name) {
        // Room also tries the backquoted name first; this stub does not.
        return cursor.getColumnIndexOrThrow(name);
    }
}
