/*
 * Implements LogStorage on the Room LogDatabase stored as log_db, upgrading version-1 files with a
 * migration that adds the user_id column. Every operation goes through wrapException, so any
 * failure from Room or SQLite reaches callers as a LogStorageException whose message names the
 * operation and its arguments.
 */
package com.garlemex.core.logcenter.storage

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.garlemex.core.logcenter.Log

internal class LogRoomStorage private constructor(
    private val database: LogDatabase,
) : LogStorage {
    /**
     * Create [LogRoomStorage] backed by the "log_db" Room database.
     */
    constructor(context: Context) : this(
        Room.databaseBuilder(context, LogDatabase::class.java, "log_db")
            .addMigrations(MIGRATION_1_2)
            .build()
    )

    override fun deleteById(id: Long) {
        wrapException("Exception calling delete with id $id") {
            database.logDao().deleteById(id)
        }
    }

    override fun deleteOldest(limit: Int) {
        wrapException("Exception calling deleteOldest with limit $limit") {
            database.logDao().deleteOldest(limit)
        }
    }

    override fun insert(log: Log) {
        wrapException("Exception calling insert with log $log") {
            database.logDao().insert(log)
        }
    }

    override fun countOfTypes(types: List<String>, userId: String?): Int {
        return wrapException("Exception calling getLogsCountWithTypeIn with types $types") {
            // The DAO takes a non-null user id, so a null one is passed as an empty string; the
            // other three type-filtered queries convert it the same way.
            database.logDao().countOfTypes(types, userId.orEmpty())
        }
    }

    override fun countExcludingTypes(types: List<String>, userId: String?): Int {
        return wrapException("Exception calling getLogsCountWithTypeNotIn with types $types") {
            database.logDao().countExcludingTypes(types, userId.orEmpty())
        }
    }

    override fun getOfTypes(types: List<String>, userId: String?, limit: Int): List<Log> {
        return wrapException("Exception calling getLogsWithTypeIn with types $types") {
            // The DAO takes limit before the user id, the reverse of this interface's order, so
            // the arguments are swapped here.
            database.logDao().getOfTypes(types, limit, userId.orEmpty())
        }
    }

    override fun getExcludingTypes(types: List<String>, userId: String?, limit: Int): List<Log> {
        return wrapException("Exception calling getLogsWithTypeNotIn with types $types") {
            database.logDao().getExcludingTypes(types, limit, userId.orEmpty())
        }
    }

    override fun isEmpty(): Boolean {
        return wrapException("Exception calling isStorageWritable") {
            // Throws if the database cannot be opened for writing.
            database.openHelper.writableDatabase
            // The result is true whenever the open succeeds; a failure comes out as
            // LogStorageException from wrapException rather than as false.
            return@wrapException true
        }
    }

    override fun countAll(): Int {
        return wrapException("Exception calling getLogsTotalCount") {
            database.logDao().countAll()
        }
    }

    /**
     * Catches every Throwable, Errors included, and rethrows it as the cause of a
     * LogStorageException with the given message, so callers see one exception type; on success
     * the value of call is returned as is.
     */
    private inline fun <reified T> wrapException(message: String, call: () -> T): T {
        return try {
            call()
        } catch (throwable: Throwable) {
            throw LogStorageException(message, throwable)
        }
    }

    private companion object {
        /**
         * Adds a nullable user_id column to existing version-1 log tables; without it, Room could
         * not move a version-1 database to version 2 through this builder.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'log' ADD COLUMN user_id TEXT")
            }

        }
    }
}
