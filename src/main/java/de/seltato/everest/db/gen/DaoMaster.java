/*
 * Creates and drops the schema, which holds only the FORMAT table, and hands out DaoSessions that
 * share the DAO configuration registered in the constructor. OpenHelper creates the tables on
 * first open at SCHEMA_VERSION; it leaves onUpgrade abstract, so a subclass must supply it.
 */
package de.seltato.everest.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Entry to the format database (the greenDAO generator output is missing from the first commit).
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed both to SQLiteOpenHelper and to the master; raising it makes the helper call
     * onUpgrade on existing databases.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        FormatDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        FormatDao.dropTable(db, ifExists);
    }

    /** Creates the schema on first open; subclasses decide how to upgrade. */
    public static abstract class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // ifNotExists is false because on a brand-new file the table cannot exist yet.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(FormatDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default scope caches loaded entities per session, so two reads of one key in the
        // same session return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
