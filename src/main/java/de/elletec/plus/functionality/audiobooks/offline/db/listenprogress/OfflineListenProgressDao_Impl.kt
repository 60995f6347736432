/*
 * Implements the listen progress DAO over a RoomDatabase using prepared SQLite statements. Writes
 * go through performSuspending in a write transaction, and the upsert first tries an insert and
 * falls back to an update keyed by profileId and rrn. Reads are wrapped in createFlow on the
 * OfflineListenProgressDb table, so each query runs again and emits a fresh result whenever that
 * table is invalidated. Every statement binds its arguments by 1-based position, looks up columns
 * by name and is closed in a finally block.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.listenprogress

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ktlint:standard:class-naming")
internal class OfflineListenProgressDao_Impl(
    db: RoomDatabase,
) : OfflineListenProgressDao {
    /**
     * Shared connection source for every query and write, and the invalidation source that drives
     * the Flows.
     */
    private val db: RoomDatabase

    private val upsertAdapter: EntityUpsertAdapter<OfflineListenProgressDb.Upsert>

    init {
        this.db = db
        // The insert adapter runs first; if the row already exists, the primary key conflict
        // switches the call to the update adapter, so one call either creates or overwrites the
        // row for the pair.
        this.upsertAdapter =
            EntityUpsertAdapter<OfflineListenProgressDb.Upsert>(
                object : EntityInsertAdapter<OfflineListenProgressDb.Upsert>() {
                    protected override fun createQuery(): String =
                        "INSERT INTO `OfflineListenProgressDb` (`profileId`,`rrn`,`chapterRrn`,`playedDurationInChapter`,`updated`) VALUES (?,?,?,?,?)"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: OfflineListenProgressDb.Upsert,
                    ) {
                        statement.bindText(1, entity.profileId)
                        statement.bindText(2, entity.rrn)
                        statement.bindText(3, entity.chapterRrn)
                        statement.bindText(4, entity.playedDurationInChapter)
                        statement.bindText(5, entity.updated)
                    }
                },
                object : EntityDeleteOrUpdateAdapter<OfflineListenProgressDb.Upsert>() {
                    // The key columns are set to the values they already match, so only
                    // chapterRrn, playedDurationInChapter and updated really change.
                    protected override fun createQuery(): String =
                        "UPDATE `OfflineListenProgressDb` SET `profileId` = ?,`rrn` = ?,`chapterRrn` = ?,`playedDurationInChapter` = ?,`updated` = ? WHERE `profileId` = ? AND `rrn` = ?"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: OfflineListenProgressDb.Upsert,
                    ) {
                        statement.bindText(1, entity.profileId)
                        statement.bindText(2, entity.rrn)
                        statement.bindText(3, entity.chapterRrn)
                        statement.bindText(4, entity.playedDurationInChapter)
                        statement.bindText(5, entity.updated)
                        // Positions 6 and 7 fill the WHERE clause, after the five SET values.
                        statement.bindText(6, entity.profileId)
                        statement.bindText(7, entity.rrn)
                    }
                },
            )
    }

    /**
     * The arguments open a writable connection (not read-only) and run the upsert inside a
     * transaction.
     */
    public override suspend fun upsert(offlineListenProgressDb: OfflineListenProgressDb.Upsert): Unit =
        performSuspending(db, false, true) { _connection ->
            upsertAdapter.upsert(_connection, offlineListenProgressDb)
        }

    public override fun observeProgress(
        profileId: String,
        rrn: String,
    ): Flow<OfflineListenProgressDb?> {
        val _sql: String = "SELECT * FROM OfflineListenProgressDb WHERE profileId = ? AND rrn = ?"
        // The false means the query runs without a transaction; the lambda runs again after each
        // change to the named table.
        return createFlow(db, false, arrayOf("OfflineListenProgressDb")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileId)
                _argIndex = 2
                _stmt.bindText(_argIndex, rrn)
                // Columns are found by name and not by position, and a missing column throws
                // instead of reading the wrong field.
                val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
                val _columnIndexOfRrn: Int = getColumnIndexOrThrow(_stmt, "rrn")
                val _columnIndexOfChapterRrn: Int = getColumnIndexOrThrow(_stmt, "chapterRrn")
                val _columnIndexOfPlayedDurationInChapter: Int =
                    getColumnIndexOrThrow(_stmt, "playedDurationInChapter")
                val _columnIndexOfUpdated: Int = getColumnIndexOrThrow(_stmt, "updated")
                val _result: OfflineListenProgressDb?
                if (_stmt.step()) {
                    val _tmpProfileId: String
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                    val _tmpRrn: String
                    _tmpRrn = _stmt.getText(_columnIndexOfRrn)
                    val _tmpChapterRrn: String
                    _tmpChapterRrn = _stmt.getText(_columnIndexOfChapterRrn)
                    val _tmpPlayedDurationInChapter: String
                    _tmpPlayedDurationInChapter = _stmt.getText(_columnIndexOfPlayedDurationInChapter)
                    val _tmpUpdated: String
                    _tmpUpdated = _stmt.getText(_columnIndexOfUpdated)
                    _result = OfflineListenProgressDb(_tmpProfileId, _tmpRrn, _tmpChapterRrn, _tmpPlayedDurationInChapter, _tmpUpdated)
                } else {
                    _result = null
                }
                return@createFlow _result
            } finally {
                // Closing in finally releases the statement even when binding or reading throws.
                _stmt.close()
            }
        }
    }

    public override fun observeProgressForRrns(
        profileId: String,
        rrns: List<String>,
    ): Flow<List<OfflineListenProgressDb>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        // The SQL text is built once per call, with one placeholder per rrn; for rrns ["a","b"] it
        // becomes "... WHERE profileId = ? AND rrn IN (?,?)".
        _stringBuilder.append("SELECT * FROM OfflineListenProgressDb WHERE profileId = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND rrn IN (")
        val _inputSize: Int = rrns.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return createFlow(db, false, arrayOf("OfflineListenProgressDb")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The profile takes position 1 and the rrns follow from position 2; in the
                // ["a","b"] case "a" goes to 2 and "b" to 3.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, profileId)
                _argIndex = 2
                for (_item: String in rrns) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
                val _columnIndexOfRrn: Int = getColumnIndexOrThrow(_stmt, "rrn")
                val _columnIndexOfChapterRrn: Int = getColumnIndexOrThrow(_stmt, "chapterRrn")
                val _columnIndexOfPlayedDurationInChapter: Int =
                    getColumnIndexOrThrow(_stmt, "playedDurationInChapter")
                val _columnIndexOfUpdated: Int = getColumnIndexOrThrow(_stmt, "updated")
                val _result: MutableList<OfflineListenProgressDb> = mutableListOf()
                // There is no ORDER BY, so rows come in the order SQLite returns them. A repeated
                // rrn in the input still matches its row only once.
                while (_stmt.step()) {
                    val _item_1: OfflineListenProgressDb
                    val _tmpProfileId: String
                    _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                    val _tmpRrn: String
                    _tmpRrn = _stmt.getText(_columnIndexOfRrn)
                    val _tmpChapterRrn: String
                    _tmpChapterRrn = _stmt.getText(_columnIndexOfChapterRrn)
                    val _tmpPlayedDurationInChapter: String
                    _tmpPlayedDurationInChapter = _stmt.getText(_columnIndexOfPlayedDurationInChapter)
                    val _tmpUpdated: String
                    _tmpUpdated = _stmt.getText(_columnIndexOfUpdated)
                    _item_1 = OfflineListenProgressDb(_tmpProfileId, _tmpRrn, _tmpChapterRrn, _tmpPlayedDurationInChapter, _tmpUpdated)
                    _result.add(_item_1)
                }
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * A single step runs the delete; if no row matches, nothing changes and no error is raised.
     */
    public override suspend fun deleteProgress(
        profileId: String,
        rrn: String,
    ): Unit = performSuspending(db, false, true) { _connection ->
        val _sql: String = "DELETE FROM OfflineListenProgressDb WHERE profileId = ? AND rrn = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, profileId)
            _argIndex = 2
            _stmt.bindText(_argIndex, rrn)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns an empty list because every column is stored as text, so no type converters are
     * needed.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
