// Stand-in for Room's EntityInsertionAdapter / EntityDeletionOrUpdateAdapter (minified f1.d_2, kind 1 and 0).
package f1;

import j1.g_2;

public abstract class d_2 extends x {
    /** 1: insertion adapter, 0: deletion or update adapter. */
    public final int kind;

    public d_2(t_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    /** bind */
    public abstract void d(g_2 statement, Object entity);

    /** insert (kind 1) or handle (kind 0) one entity */
    public final void e(Object entity) {
        g_2 statement = a();
        try {
            d(statement, entity);
            if (kind == 1) {
                statement.executeInsert();
            } else {
                statement.l();
            }
        } finally {
            c(statement);
        }
    }
}
