// Stand-in for Room's RoomSQLiteQuery (minified f1.v_2): keeps typed arguments and binds them to the platform's query.
package f1;

import android.database.sqlite.SQLiteProgram;

public final class v_2 {
    private static final int NULL = 1, LONG = 2, STRING = 4;

    public final String sql;
    private final int[] types;
    private final long[] longs;
    private final String[] strings;

    private v_2(String sql, int argCount) {
        this.sql = sql;
        this.types = new int[argCount + 1];
        this.longs = new long[argCount + 1];
        this.strings = new String[argCount + 1];
    }

    /** acquire */
    public static v_2 h(String sql, int argCount) {
        // Room reuses pooled queries; this stub always makes a new one.
        return new v_2(sql, argCount);
    }

    /** bindNull */
    public void L(int index) {
        types[index] = NULL;
    }

    /** bindString */
    public void C(String value, int index) {
        types[index] = STRING;
        strings[index] = value;
    }

    /** bindLong */
    public void w(int index, long value) {
        types[index] = LONG;
        longs[index] = value;
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 1; i < types.length; i++) {
            if (types[i] == LONG) {
                program.bindLong(i, longs[i]);
            } else if (types[i] == STRING) {
                program.bindString(i, strings[i]);
            } else {
                // An index that was never bound gets null here, where Room's binding skips it.
                program.bindNull(i);
            }
        }
    }

    /** release */
    public void u() {
        java.util.Arrays.fill(types, 0);
        java.util.Arrays.fill(strings, null);
    }
}
