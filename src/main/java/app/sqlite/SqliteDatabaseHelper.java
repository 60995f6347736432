/*
 * Static helper that makes one call on the SupportSQLiteDatabase it is given.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SqliteDatabaseHelper {

    public static void prepare(SupportSQLiteDatabase db) {
        db.M();
    }

}
