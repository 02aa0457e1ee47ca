// Stand-in for Room's SharedSQLiteStatement (minified f1.x): compiles its SQL on the platform's SQLiteDatabase.
package f1;

import j1.g_2;

public abstract class x {
    public final t_2 database;

    public x(t_2 database) {
        this.database = database;
    }

    /** createQuery */
    public abstract String b();

    /** acquire */
    public g_2 a() {
        database.b();
        // Compiles anew each call; Room reuses one cached statement.
        return new g_2(database.getDatabase().compileStatement(b()));
    }

    /** release */
    public void c(g_2 statement) {
        statement.close();
    }
}
