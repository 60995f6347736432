/*
 * Stores and reads ReAccessMediaDB rows in one SQLite table through Room's connection API. Writes
 * go through one insert adapter built in init, which binds the 19 entity fields in column order.
 * It turns nullable fields into NULL, booleans into 1 or 0, and the queue and media type into text
 * using the two converter fields. observeMedia reverses the same conversions when reading. Every
 * query filters on profileId with IS, so rows are grouped per profile and a null profile id forms
 * its own group. Insert and delete block the caller inside a write transaction, exists blocks
 * read-only, and observeMedia returns a Flow.
 */
package de.elletec.plus.framework.ds.room.reaccess

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.framework.ds.room.MediaTypeConverter
import de.elletec.plus.framework.ds.room.music.OfflineMusicConverters
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ktlint", "JAVA_CLASS_ON_COMPANION")
public class ReAccessMediaDao_Impl(
    __db: RoomDatabase,
) : ReAccessMediaDao {
    /**
     * Database handle used by every method; each query gets a connection from it through
     * performBlocking or createFlow.
     */
    private val __db: RoomDatabase

    /**
     * Shared by bind and observeMedia: convertQueueToString writes the queue and
     * convertStringToQueue reads it back, so the two must stay inverse or a stored queue changes
     * on a round trip.
     */
    private val offlineMusicConverters: OfflineMusicConverters = OfflineMusicConverters()

    /**
     * Used in both directions like the queue converter: toMediaString on write and toMediaType on
     * read, each only for a non-null media type.
     */
    private val mediaTypeConverter: MediaTypeConverter = MediaTypeConverter()

    /**
     * Built once in init and reused for every insert; it runs createQuery's SQL and fills it
     * through bind for each entity.
     */
    private val __insertAdapterOfReAccessMediaDB: EntityInsertAdapter<ReAccessMediaDB>

    init {
        this.__db = __db
        // OR REPLACE makes a row whose key already exists overwrite the old row instead of
        // failing, so inserting an entity with id 7 replaces row 7.
        this.__insertAdapterOfReAccessMediaDB = object : EntityInsertAdapter<ReAccessMediaDB>() {
            // An id of 0 is turned into NULL so SQLite assigns a new row id.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ReAccessMediaDB` (`id`,`profileId`,`mediaPlayerPlayableType`,`queue`,`mediaType`,`containerId`,`hasNextPage`,`deezerPaginationPlayableContextType`,`deezerPaginationPlayableContextId`,`orderDescending`,`pageSize`,`headless`,`startPlayback`,`isFlow`,`flowConfigId`,`initialIndex`,`shuffleMode`,`startAtTime`,`isOffline`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Bind indices 1 to 19 match the column list in createQuery one for one; adding or
            // reordering a column means changing both, or values land in the wrong columns.
            protected override fun bind(statement: SQLiteStatement, entity: ReAccessMediaDB) {
                // The id is always bound as a number, never NULL; the nullif in the SQL decides
                // whether it becomes a new row.
                statement.bindLong(1, entity.id.toLong())
                val _tmpProfileId: String? = entity.profileId
                if (_tmpProfileId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpProfileId)
                }
                statement.bindText(3, entity.mediaPlayerPlayableType)
                // The queue is non-null and always stored as converted text, so this adapter never
                // writes NULL to the queue column.
                val _tmp: String = offlineMusicConverters.convertQueueToString(entity.queue)
                statement.bindText(4, _tmp)
                val _tmp_1: MediaType? = entity.mediaType
                // A null media type is stored as NULL and never reaches toMediaString.
                val _tmp_2: String? = if (_tmp_1 != null) mediaTypeConverter.toMediaString(_tmp_1) else null
                if (_tmp_2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp_2)
                }
                val _tmpContainerId: String? = entity.containerId
                if (_tmpContainerId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpContainerId)
                }
                val _tmpHasNextPage: Boolean? = entity.hasNextPage
                // Nullable flags have three states: true binds 1, false binds 0 and null binds
                // NULL, which observeMedia maps back to null.
                val _tmp_3: Int? = if (_tmpHasNextPage != null) if (_tmpHasNextPage) 1 else 0 else null
                if (_tmp_3 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp_3.toLong())
                }
                val _tmpDeezerPaginationPlayableContextType: String? =
                    entity.deezerPaginationPlayableContextType
                if (_tmpDeezerPaginationPlayableContextType == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpDeezerPaginationPlayableContextType)
                }
                val _tmpDeezerPaginationPlayableContextId: String? =
                    entity.deezerPaginationPlayableContextId
                if (_tmpDeezerPaginationPlayableContextId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpDeezerPaginationPlayableContextId)
                }
                val _tmpOrderDescending: Boolean? = entity.orderDescending
                val _tmp_4: Int? =
                    if (_tmpOrderDescending != null) if (_tmpOrderDescending) 1 else 0 else null
                if (_tmp_4 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmp_4.toLong())
                }
                val _tmpPageSize: Int? = entity.pageSize
                if (_tmpPageSize == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpPageSize.toLong())
                }
                // The non-null flags headless, startPlayback, isFlow, shuffleMode and isOffline
                // are always stored as 1 or 0, never NULL.
                val _tmp_5: Int = if (entity.headless) 1 else 0
                statement.bindLong(12, _tmp_5.toLong())
                val _tmp_6: Int = if (entity.startPlayback) 1 else 0
                statement.bindLong(13, _tmp_6.toLong())
                val _tmp_7: Int = if (entity.isFlow) 1 else 0
                statement.bindLong(14, _tmp_7.toLong())
                val _tmpFlowConfigId: String? = entity.flowConfigId
                if (_tmpFlowConfigId == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpFlowConfigId)
                }
                // initialIndex is non-null and is widened from Int to Long for binding.
                statement.bindLong(16, entity.initialIndex.toLong())
                val _tmp_8: Int = if (entity.shuffleMode) 1 else 0
                statement.bindLong(17, _tmp_8.toLong())
                val _tmpStartAtTime: Long? = entity.startAtTime
                if (_tmpStartAtTime == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, _tmpStartAtTime)
                }
                val _tmp_9: Int = if (entity.isOffline) 1 else 0
                statement.bindLong(19, _tmp_9.toLong())
            }
        }
    }

    /**
     * Blocks the calling thread until the row is written in a write transaction. Because of the
     * replace rule, inserting the same non-zero id twice leaves one row.
     */
    public override fun insert(reAccessData: ReAccessMediaDB) {
        performBlocking(__db, false, true) { _connection: SQLiteConnection ->
            __insertAdapterOfReAccessMediaDB.insert(_connection, reAccessData)
        }
    }

    /**
     * "IS" also matches NULL, so a null profileId deletes the rows stored with a NULL profileId.
     */
    public override fun deleteByProfile(profileId: String?) {
        // Blocks the caller in a write transaction and removes every row of the profile in one
        // statement. Nothing is returned, even when no row matched.
        performBlocking(__db, false, true) { _connection: SQLiteConnection ->
            val _sql: String = "DELETE FROM ReAccessMediaDB WHERE profileId IS ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                if (profileId == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, profileId)
                }
                // A DELETE yields no rows, so step is called once only to run it and its result is
                // ignored.
                _stmt.step()
            } finally {
                // Closing in finally releases the statement even when binding or execution throws.
                _stmt.close()
            }
        }
    }

    // Returns true when the profile has no stored entries.
    public override fun exists(profileId: String?): Boolean {
        // Read-only and outside a transaction. A null profileId matches the rows stored with a NULL
        // profileId.
        val _result: Boolean = performBlocking(__db, true, false) { _connection: SQLiteConnection ->
            val _sql: String =
                "SELECT (SELECT COUNT(*) FROM ReAccessMediaDB WHERE profileId IS ?) == 0"
            // The outer SELECT has no FROM, so it yields one row holding the result of the
            // comparison.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                if (profileId == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, profileId)
                }
                var _result_1: Boolean
                if (_stmt.step()) {
                    // The comparison gives 1 or 0. For example, 3 stored rows give COUNT 3, 3 == 0
                    // is 0, and the method returns false.
                    val _tmp: Int = _stmt.getLong(0).toInt()
                    _result_1 = _tmp != 0
                } else {
                    // Fallback for the case where no row comes back; with the single-row SELECT
                    // above, step normally returns true.
                    _result_1 = false
                }
                _result_1
            } finally {
                _stmt.close()
            }
        }
        return _result
    }

    public override fun observeMedia(profileId: String?): Flow<List<ReAccessMediaDB>> {
        // The SQL text is fixed once per call, while the statement is prepared again inside the
        // block each time the query re-runs.
        val _sql: String = "SELECT * from ReAccessMediaDB WHERE profileId IS ?"
        // The query re-runs and a new list is emitted whenever ReAccessMediaDB changes. A null
        // profileId matches the rows stored with a NULL profileId.
        return createFlow(
            __db,
            false,
            arrayOf("ReAccessMediaDB"),
            { _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    if (profileId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, profileId)
                    }
                    // Column positions are looked up by name once per run, before the row loop. A
                    // missing column throws instead of reading the wrong field, so SELECT * does
                    // not depend on the table's column order.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
                    val _columnIndexOfMediaPlayerPlayableType: Int = getColumnIndexOrThrow(_stmt, "mediaPlayerPlayableType")
                    val _columnIndexOfQueue: Int = getColumnIndexOrThrow(_stmt, "queue")
                    val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
                    val _columnIndexOfContainerId: Int = getColumnIndexOrThrow(_stmt, "containerId")
                    val _columnIndexOfHasNextPage: Int = getColumnIndexOrThrow(_stmt, "hasNextPage")
                    val _columnIndexOfDeezerPaginationPlayableContextType: Int = getColumnIndexOrThrow(_stmt, "deezerPaginationPlayableContextType")
                    val _columnIndexOfDeezerPaginationPlayableContextId: Int = getColumnIndexOrThrow(_stmt, "deezerPaginationPlayableContextId")
                    val _columnIndexOfOrderDescending: Int = getColumnIndexOrThrow(_stmt, "orderDescending")
                    val _columnIndexOfPageSize: Int = getColumnIndexOrThrow(_stmt, "pageSize")
                    val _columnIndexOfHeadless: Int = getColumnIndexOrThrow(_stmt, "headless")
                    val _columnIndexOfStartPlayback: Int = getColumnIndexOrThrow(_stmt, "startPlayback")
                    val _columnIndexOfIsFlow: Int = getColumnIndexOrThrow(_stmt, "isFlow")
                    val _columnIndexOfFlowConfigId: Int = getColumnIndexOrThrow(_stmt, "flowConfigId")
                    val _columnIndexOfInitialIndex: Int = getColumnIndexOrThrow(_stmt, "initialIndex")
                    val _columnIndexOfShuffleMode: Int = getColumnIndexOrThrow(_stmt, "shuffleMode")
                    val _columnIndexOfStartAtTime: Int = getColumnIndexOrThrow(_stmt, "startAtTime")
                    val _columnIndexOfIsOffline: Int = getColumnIndexOrThrow(_stmt, "isOffline")
                    // A new list is built for each run; when no rows match, an empty list is
                    // emitted rather than null.
                    val _result: MutableList<ReAccessMediaDB> = ArrayList<ReAccessMediaDB>()
                    // Each step moves to the next matching row; the query has no ORDER BY, so the
                    // list follows whatever order SQLite returns.
                    while (_stmt.step()) {
                        val _item: ReAccessMediaDB
                        // id is read as Long and narrowed to Int, mirroring how bind widened it.
                        val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpProfileId: String?
                        if (_stmt.isNull(_columnIndexOfProfileId)) {
                            _tmpProfileId = null
                        } else {
                            _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                        }
                        // mediaPlayerPlayableType and queue are read without a NULL check,
                        // matching bind, which never writes NULL for them.
                        val _tmpMediaPlayerPlayableType: String = _stmt.getText(_columnIndexOfMediaPlayerPlayableType)
                        val _tmp: String = _stmt.getText(_columnIndexOfQueue)
                        val _tmpQueue: MutableList<String> = offlineMusicConverters.convertStringToQueue(_tmp)
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfMediaType)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfMediaType)
                        }
                        // Only non-NULL text reaches toMediaType; a NULL column gives a null media
                        // type.
                        val _tmpMediaType: MediaType? = if (_tmp_1 != null) mediaTypeConverter.toMediaType(_tmp_1) else null
                        val _tmpContainerId: String?
                        if (_stmt.isNull(_columnIndexOfContainerId)) {
                            _tmpContainerId = null
                        } else {
                            _tmpContainerId = _stmt.getText(_columnIndexOfContainerId)
                        }
                        val _tmpHasNextPage: Boolean?
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfHasNextPage)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfHasNextPage).toInt()
                        }
                        // Decodes the three-state flag: NULL stays null, 0 is false and any other
                        // number is true, so a stored 2 also reads as true.
                        _tmpHasNextPage = if (_tmp_2 != null) _tmp_2 != 0 else null
                        val _tmpDeezerPaginationPlayableContextType: String?
                        if (_stmt.isNull(_columnIndexOfDeezerPaginationPlayableContextType)) {
                            _tmpDeezerPaginationPlayableContextType = null
                        } else {
                            _tmpDeezerPaginationPlayableContextType = _stmt.getText(_columnIndexOfDeezerPaginationPlayableContextType)
                        }
                        val _tmpDeezerPaginationPlayableContextId: String?
                        if (_stmt.isNull(_columnIndexOfDeezerPaginationPlayableContextId)) {
                            _tmpDeezerPaginationPlayableContextId = null
                        } else {
                            _tmpDeezerPaginationPlayableContextId = _stmt.getText(_columnIndexOfDeezerPaginationPlayableContextId)
                        }
                        val _tmpOrderDescending: Boolean?
                        val _tmp_3: Int?
                        if (_stmt.isNull(_columnIndexOfOrderDescending)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getLong(_columnIndexOfOrderDescending).toInt()
                        }
                        _tmpOrderDescending = if (_tmp_3 != null) _tmp_3 != 0 else null
                        val _tmpPageSize: Int?
                        if (_stmt.isNull(_columnIndexOfPageSize)) {
                            _tmpPageSize = null
                        } else {
                            _tmpPageSize = _stmt.getLong(_columnIndexOfPageSize).toInt()
                        }
                        val _tmpHeadless: Boolean
                        // Non-null flags skip the NULL check; any non-zero value reads as true.
                        val _tmp_4: Int = _stmt.getLong(_columnIndexOfHeadless).toInt()
                        _tmpHeadless = _tmp_4 != 0
                        val _tmpStartPlayback: Boolean
                        val _tmp_5: Int = _stmt.getLong(_columnIndexOfStartPlayback).toInt()
                        _tmpStartPlayback = _tmp_5 != 0
                        val _tmpIsFlow: Boolean
                        val _tmp_6: Int = _stmt.getLong(_columnIndexOfIsFlow).toInt()
                        _tmpIsFlow = _tmp_6 != 0
                        val _tmpFlowConfigId: String?
                        if (_stmt.isNull(_columnIndexOfFlowConfigId)) {
                            _tmpFlowConfigId = null
                        } else {
                            _tmpFlowConfigId = _stmt.getText(_columnIndexOfFlowConfigId)
                        }
                        val _tmpInitialIndex: Int = _stmt.getLong(_columnIndexOfInitialIndex).toInt()
                        val _tmpShuffleMode: Boolean
                        val _tmp_7: Int = _stmt.getLong(_columnIndexOfShuffleMode).toInt()
                        _tmpShuffleMode = _tmp_7 != 0
                        val _tmpStartAtTime: Long?
                        if (_stmt.isNull(_columnIndexOfStartAtTime)) {
                            _tmpStartAtTime = null
                        } else {
                            _tmpStartAtTime = _stmt.getLong(_columnIndexOfStartAtTime)
                        }
                        val _tmpIsOffline: Boolean
                        val _tmp_8: Int = _stmt.getLong(_columnIndexOfIsOffline).toInt()
                        _tmpIsOffline = _tmp_8 != 0
                        // Named arguments tie each decoded value to its property, so the read
                        // order above does not need to follow the constructor's parameter order.
                        _item = ReAccessMediaDB(
                            id = _tmpId,
                            profileId = _tmpProfileId,
                            mediaPlayerPlayableType = _tmpMediaPlayerPlayableType,
                            queue = _tmpQueue,
                            mediaType = _tmpMediaType,
                            containerId = _tmpContainerId,
                            hasNextPage = _tmpHasNextPage,
                            deezerPaginationPlayableContextType = _tmpDeezerPaginationPlayableContextType,
                            deezerPaginationPlayableContextId = _tmpDeezerPaginationPlayableContextId,
                            orderDescending = _tmpOrderDescending,
                            pageSize = _tmpPageSize,
                            headless = _tmpHeadless,
                            startPlayback = _tmpStartPlayback,
                            isFlow = _tmpIsFlow,
                            flowConfigId = _tmpFlowConfigId,
                            initialIndex = _tmpInitialIndex,
                            shuffleMode = _tmpShuffleMode,
                            startAtTime = _tmpStartAtTime,
                            isOffline = _tmpIsOffline,
                        )
                        _result.add(_item)
                    }
                    // The finished list is the value of the block, and createFlow emits it.
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    public companion object {
        /**
         * Reports no converter classes for Room to supply; both converters used here are created
         * directly as fields.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
