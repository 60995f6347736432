package com.garlemex.sdk.internal.c.sync

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sync database's schema upgrades. */
@RunWith(RobolectricTestRunner::class)
class SynchroDatabaseHelperTest {

    /** A database stored at version 3 has the USAGE table once opened at the current version. */
    @Test
    fun aVersion3DatabaseGetsTheUsageTableOnUpgrade() {
        val context = RuntimeEnvironment.getApplication()
        // version 3 held the other three tables with today's columns
        object : SQLiteOpenHelper(context, "synchro_info.db", null, 3) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL(SyncDatabase.ContainerTable.createSql)
                db.execSQL(SyncDatabase.MediaTable.createSql)
                db.execSQL(SyncDatabase.RelationshipTable.createSql)
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }.apply { writableDatabase }.close()

        val helper = SynchroDatabaseHelper(context)
        try {
            helper.writableDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf("USAGE"))
                .use { assertEquals(1, it.count) }
        } finally {
            helper.close()
        }
    }
}
