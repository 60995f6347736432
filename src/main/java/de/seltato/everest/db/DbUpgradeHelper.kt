/*
 * Handles schema version changes by discarding all data: every upgrade drops all greenDAO tables
 * and rebuilds the schema through onCreate.
 */
package de.seltato.everest.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import de.seltato.everest.db.gen.DaoMaster
import timber.log.Timber

class DbUpgradeHelper(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?) : DaoMaster.OpenHelper(context, name, factory) {

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Timber.i("Upgrade Helper -------- Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables")
        DaoMaster.dropAllTables(db, true)
        onCreate(db)
    }

}
