// Stand-in for SupportSQLiteStatement (minified j1.g_2): hands the work to the platform's SQLiteStatement.
package j1;

import android.database.sqlite.SQLiteStatement;

public final class g_2 {
    private final SQLiteStatement statement;

    public g_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindNull */
    public void L(int index) {
        statement.bindNull(index);
    }

    /** bindString */
    public void C(String value, int index) {
        statement.bindString(index, value);
    }

    /** bindLong */
    public void w(int index, long value) {
        statement.bindLong(index, value);
    }

    /** executeUpdateDelete */
    public int l() {
        return statement.executeUpdateDelete();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public void close() {
        statement.close();
    }
}
