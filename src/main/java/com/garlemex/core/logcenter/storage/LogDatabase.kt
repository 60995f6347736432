/*
 * Room database at schema version 2 holding the Log entity table, reached through one DAO.
 */
package com.garlemex.core.logcenter.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garlemex.core.logcenter.Log

@Database(entities = [Log::class], version = 2)
internal abstract class LogDatabase : RoomDatabase() {
    abstract fun logDao(): LogDao
}
