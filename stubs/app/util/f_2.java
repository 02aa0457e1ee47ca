// Stand-in for Room's DBUtil (minified app.util.f_2): runs a query on the platform's SQLiteDatabase, arguments bound by type.
package app.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

import f1.t_2;
import f1.v_2;

public final class f_2 {
    /** query */
    public static Cursor e(t_2 db, v_2 query) {
        return db.getDatabase().rawQueryWithFactory((database, driver, editTable, sqliteQuery) -> {
            query.bindTo(sqliteQuery);
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.sql, null, null);
    }
}
