// Stand-in for Room's RoomDatabase (minified f1.t_2): hands the work to the platform's SQLiteOpenHelper.
package f1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

public abstract class t_2 {
    private final SQLiteOpenHelper openHelper;
    private final boolean allowMainThreadQueries;

    protected t_2(Context context, String name, int version, boolean allowMainThreadQueries) {
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.openHelper = new SQLiteOpenHelper(context.getApplicationContext(), name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAllTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Room would run a registered migration here; this stub has none and throws on
                // every version increase.
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
            }
        };
    }

    /** Creates the tables of a new database file. */
    protected abstract void createAllTables(SQLiteDatabase db);

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    /** assertNotMainThread */
    public void b() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** beginTransaction */
    public void c() {
        // Room checks the thread and syncs invalidation triggers before beginning; this stub only
        // begins, even on the main thread.
        getDatabase().beginTransaction();
    }

    /** setTransactionSuccessful */
    public void o() {
        getDatabase().setTransactionSuccessful();
    }

    /** endTransaction */
    public void k() {
        getDatabase().endTransaction();
    }
}
