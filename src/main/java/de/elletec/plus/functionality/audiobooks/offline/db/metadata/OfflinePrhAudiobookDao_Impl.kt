/*
 * Stores, updates, deletes and watches offline audiobook rows and their chapter rows in a Room
 * database. Both tables are written through upsert adapters that try an INSERT first and fall back
 * to an UPDATE keyed on `rrn`. List and map columns go through the two converter fields, as JSON
 * text on the way in and back to collections on the way out. The two read methods return flows
 * that run their query again whenever a table they name changes. The public `upsert` wraps the
 * inherited logic in one transaction, and that logic can call the protected `insertAudiobook` and
 * `insertChapter` methods.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.metadata

import androidx.room.AmbiguousColumnResolver
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import de.elletec.plus.functionality.audiobooks.offline.db.converter.StringListConverter
import de.elletec.plus.functionality.audiobooks.offline.db.converter.StringMapConverter

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Takes the database that every statement in this class runs against; the constructor does no I/O
 * and only builds the adapters.
 */
internal class OfflinePrhAudiobookDao_Impl(
  __db: RoomDatabase,
) : OfflinePrhAudiobookDao() {
  /**
   * Every query, flow and transaction here goes through this one database, which also drives the
   * invalidation that re-runs the flows.
   */
  private val __db: RoomDatabase

  /**
   * Turns `coverImages` into JSON text when writing and back into a map when reading; the same
   * instance serves every statement.
   */
  private val __stringMapConverter: StringMapConverter = StringMapConverter()

  /**
   * Handles both `speakerNames` and `authorNames`, each stored as its own JSON text column.
   */
  private val __stringListConverter: StringListConverter = StringListConverter()

  /**
   * Upserts the audiobook's `Upsert` shape, which has no `downloadDate`, so these writes never
   * touch that column.
   */
  private val __upsertAdapterOfOfflinePrhAudiobookDbUpsert:
      EntityUpsertAdapter<OfflinePrhAudiobookDb.Upsert>

  /**
   * Upserts full chapter rows. The UPDATE branch matches on the chapter's own `rrn`, not on
   * `audiobookRrn`.
   */
  private val __upsertAdapterOfOfflinePrhAudiobookChapterDb:
      EntityUpsertAdapter<OfflinePrhAudiobookChapterDb>

  init {
    this.__db = __db
    // Room's upsert adapter runs the INSERT and, when it fails on a unique-key conflict, runs the
    // UPDATE with the same entity, so a known `rrn` is overwritten in place instead of failing.
    this.__upsertAdapterOfOfflinePrhAudiobookDbUpsert =
        EntityUpsertAdapter<OfflinePrhAudiobookDb.Upsert>(object :
                EntityInsertAdapter<OfflinePrhAudiobookDb.Upsert>() {
              // `downloadDate` is missing from this column list, so on insert the table itself
              // decides that column's value.
              protected override fun createQuery(): String =
                  "INSERT INTO `OfflinePrhAudiobookDb` (`rrn`,`title`,`publisher`,`description`,`releaseDate`,`coverImages`,`speakerNames`,`authorNames`,`duration`,`widevineLicenseUrl`,`widevineDownloadLicenseUrl`,`dashDownloadUrl`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

              // Placeholders are 1-based and follow the column order of the INSERT above. Nullable
              // fields get an explicit `bindNull`, and the others are bound as text.
              protected override fun bind(statement: SQLiteStatement, entity: OfflinePrhAudiobookDb.Upsert) {
                statement.bindText(1, entity.rrn)
                statement.bindText(2, entity.title)
                val _tmpPublisher: String? = entity.publisher
                if (_tmpPublisher == null) {
                  statement.bindNull(3)
                } else {
                  statement.bindText(3, _tmpPublisher)
                }
                statement.bindText(4, entity.description)
                val _tmpReleaseDate: String? = entity.releaseDate
                if (_tmpReleaseDate == null) {
                  statement.bindNull(5)
                } else {
                  statement.bindText(5, _tmpReleaseDate)
                }
                // Columns 6 to 8 hold JSON produced by the converters, so they are never NULL even
                // when the map or list is empty.
                statement.bindText(6, __stringMapConverter.mapToJson(entity.coverImages))
                statement.bindText(7, __stringListConverter.listToJson(entity.speakerNames))
                statement.bindText(8, __stringListConverter.listToJson(entity.authorNames))
                val _tmpDuration: String? = entity.duration
                if (_tmpDuration == null) {
                  statement.bindNull(9)
                } else {
                  statement.bindText(9, _tmpDuration)
                }
                statement.bindText(10, entity.widevineLicenseUrl)
                statement.bindText(11, entity.widevineDownloadLicenseUrl)
                statement.bindText(12, entity.dashDownloadUrl)
                statement.bindText(13, entity.updated)
              }
            }, object : EntityDeleteOrUpdateAdapter<OfflinePrhAudiobookDb.Upsert>() {
          // `downloadDate` is not in the SET list, so updating an existing audiobook keeps the
          // download date it already has.
          protected override fun createQuery(): String =
              "UPDATE `OfflinePrhAudiobookDb` SET `rrn` = ?,`title` = ?,`publisher` = ?,`description` = ?,`releaseDate` = ?,`coverImages` = ?,`speakerNames` = ?,`authorNames` = ?,`duration` = ?,`widevineLicenseUrl` = ?,`widevineDownloadLicenseUrl` = ?,`dashDownloadUrl` = ?,`updated` = ? WHERE `rrn` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: OfflinePrhAudiobookDb.Upsert) {
            // Positions 1 to 13 follow the SET order. Position 14 then binds `rrn` again for the
            // WHERE clause.
            statement.bindText(1, entity.rrn)
            statement.bindText(2, entity.title)
            val _tmpPublisher: String? = entity.publisher
            if (_tmpPublisher == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpPublisher)
            }
            statement.bindText(4, entity.description)
            val _tmpReleaseDate: String? = entity.releaseDate
            if (_tmpReleaseDate == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpReleaseDate)
            }
            statement.bindText(6, __stringMapConverter.mapToJson(entity.coverImages))
            statement.bindText(7, __stringListConverter.listToJson(entity.speakerNames))
            statement.bindText(8, __stringListConverter.listToJson(entity.authorNames))
            val _tmpDuration: String? = entity.duration
            if (_tmpDuration == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, _tmpDuration)
            }
            statement.bindText(10, entity.widevineLicenseUrl)
            statement.bindText(11, entity.widevineDownloadLicenseUrl)
            statement.bindText(12, entity.dashDownloadUrl)
            statement.bindText(13, entity.updated)
            // This must be the same `rrn` as position 1. The row is found by its current key and
            // also rewritten to that key.
            statement.bindText(14, entity.rrn)
          }
        })
    this.__upsertAdapterOfOfflinePrhAudiobookChapterDb =
        EntityUpsertAdapter<OfflinePrhAudiobookChapterDb>(object :
                EntityInsertAdapter<OfflinePrhAudiobookChapterDb>() {
              // The chapter's `duration` is bound with `bindText` and no null check, unlike the
              // audiobook's nullable duration.
              protected override fun createQuery(): String =
                  "INSERT INTO `OfflinePrhAudiobookChapterDb` (`rrn`,`audiobookRrn`,`chapterIndex`,`duration`,`title`,`dashUrl`,`clipStartPosition`,`clipEndPosition`) VALUES (?,?,?,?,?,?,?,?)"

              protected override fun bind(statement: SQLiteStatement, entity: OfflinePrhAudiobookChapterDb) {
                statement.bindText(1, entity.rrn)
                statement.bindText(2, entity.audiobookRrn)
                // SQLite stores integers as 64-bit, so the `Int` index is widened here and
                // narrowed with `toInt()` when read back.
                statement.bindLong(3, entity.chapterIndex.toLong())
                statement.bindText(4, entity.duration)
                statement.bindText(5, entity.title)
                statement.bindText(6, entity.dashUrl)
                statement.bindText(7, entity.clipStartPosition)
                statement.bindText(8, entity.clipEndPosition)
              }
            }, object : EntityDeleteOrUpdateAdapter<OfflinePrhAudiobookChapterDb>() {
          protected override fun createQuery(): String =
              "UPDATE `OfflinePrhAudiobookChapterDb` SET `rrn` = ?,`audiobookRrn` = ?,`chapterIndex` = ?,`duration` = ?,`title` = ?,`dashUrl` = ?,`clipStartPosition` = ?,`clipEndPosition` = ? WHERE `rrn` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: OfflinePrhAudiobookChapterDb) {
            statement.bindText(1, entity.rrn)
            statement.bindText(2, entity.audiobookRrn)
            statement.bindLong(3, entity.chapterIndex.toLong())
            statement.bindText(4, entity.duration)
            statement.bindText(5, entity.title)
            statement.bindText(6, entity.dashUrl)
            statement.bindText(7, entity.clipStartPosition)
            statement.bindText(8, entity.clipEndPosition)
            // Position 9 is the WHERE key. For example, rrn "c1" updates only the row whose `rrn`
            // is "c1", whatever its `audiobookRrn` is.
            statement.bindText(9, entity.rrn)
          }
        })
  }

  /**
   * Runs as a writable transaction. Only `OfflinePrhAudiobookDb` is named, and a missing `rrn`
   * just deletes nothing without an error.
   */
  public override suspend fun deleteByRrn(rrn: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM OfflinePrhAudiobookDb WHERE rrn = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, rrn)
      // A DELETE returns no rows, so one `step()` is enough to execute it.
      _stmt.step()
    }
  }

  /**
   * Builds the SQL once, outside the flow, so every re-run reuses one string whose placeholder
   * count matches `rrns.size`.
   */
  public override fun observeByRrns(rrns: List<String>): Flow<List<OfflinePrhAudiobookDb>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM OfflinePrhAudiobookDb WHERE rrn IN (")
    val _inputSize: Int = rrns.size
    // Adds one `?` per list entry, comma-separated. Three rrns give "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Only this table is watched, so the flow re-emits after any write to `OfflinePrhAudiobookDb`,
    // and chapter writes do not trigger it.
    return createFlow(__db, false, arrayOf("OfflinePrhAudiobookDb")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the rrns in list order starting at index 1, matching the placeholders. Repeated
        // rrns do not repeat rows, because IN tests membership.
        for (_item: String in rrns) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Columns are looked up by name, so the lookup does not depend on the table's column
        // order. A missing column throws instead of reading the wrong data.
        val _columnIndexOfRrn: Int = getColumnIndexOrThrow(_stmt, "rrn")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPublisher: Int = getColumnIndexOrThrow(_stmt, "publisher")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfCoverImages: Int = getColumnIndexOrThrow(_stmt, "coverImages")
        val _columnIndexOfSpeakerNames: Int = getColumnIndexOrThrow(_stmt, "speakerNames")
        val _columnIndexOfAuthorNames: Int = getColumnIndexOrThrow(_stmt, "authorNames")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfWidevineLicenseUrl: Int = getColumnIndexOrThrow(_stmt,
            "widevineLicenseUrl")
        val _columnIndexOfWidevineDownloadLicenseUrl: Int =
            getColumnIndexOrThrow(_stmt, "widevineDownloadLicenseUrl")
        val _columnIndexOfDashDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "dashDownloadUrl")
        val _columnIndexOfDownloadDate: Int = getColumnIndexOrThrow(_stmt, "downloadDate")
        val _columnIndexOfUpdated: Int = getColumnIndexOrThrow(_stmt, "updated")
        val _result: MutableList<OfflinePrhAudiobookDb> = ArrayList<OfflinePrhAudiobookDb>()
        // Rows come back in whatever order SQLite returns them, not in the order of `rrns`.
        // Unknown rrns simply produce no element.
        while (_stmt.step()) {
          val _item_1: OfflinePrhAudiobookDb = OfflinePrhAudiobookDb(rrn = _stmt.getText(_columnIndexOfRrn),
              title = _stmt.getText(_columnIndexOfTitle), publisher = if (_stmt.isNull(_columnIndexOfPublisher)) null else _stmt.getText(_columnIndexOfPublisher), description = _stmt.getText(_columnIndexOfDescription), releaseDate = if (_stmt.isNull(_columnIndexOfReleaseDate)) null else _stmt.getText(_columnIndexOfReleaseDate), coverImages = __stringMapConverter.jsonToMap(_stmt.getText(_columnIndexOfCoverImages)), speakerNames = __stringListConverter.jsonToList(_stmt.getText(_columnIndexOfSpeakerNames)), authorNames = __stringListConverter.jsonToList(_stmt.getText(_columnIndexOfAuthorNames)), duration = if (_stmt.isNull(_columnIndexOfDuration)) null else _stmt.getText(_columnIndexOfDuration), widevineLicenseUrl = _stmt.getText(_columnIndexOfWidevineLicenseUrl), widevineDownloadLicenseUrl = _stmt.getText(_columnIndexOfWidevineDownloadLicenseUrl), dashDownloadUrl = _stmt.getText(_columnIndexOfDashDownloadUrl), downloadDate = _stmt.getText(_columnIndexOfDownloadDate), updated = _stmt.getText(_columnIndexOfUpdated))
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Watches both tables, so adding, changing or removing a chapter also re-emits the joined result
   * for this audiobook.
   */
  public override fun observeByRrn(rrn: String):
      Flow<Map<OfflinePrhAudiobookDb, List<OfflinePrhAudiobookChapterDb>>> =
      createFlow(__db, false, arrayOf("OfflinePrhAudiobookDb",
      "OfflinePrhAudiobookChapterDb")) { _connection ->
    val _sql: String =
        "SELECT * FROM OfflinePrhAudiobookDb audiobook LEFT JOIN OfflinePrhAudiobookChapterDb chapter ON audiobook.rrn = chapter.audiobookRrn WHERE audiobook.rrn = ? ORDER BY chapter.chapterIndex ASC"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, rrn)
      // Maps the duplicate column names of the join to the audiobook and chapter columns.
      val _stmtIndexMap: Array<IntArray> =
          AmbiguousColumnResolver.resolve(_stmt.getColumnNames(), arrayOf(arrayOf("rrn", "title", "publisher", "description", "releaseDate", "coverImages", "speakerNames", "authorNames", "duration", "widevineLicenseUrl", "widevineDownloadLicenseUrl", "dashDownloadUrl", "downloadDate", "updated"), arrayOf("rrn", "title", "duration", "audiobookRrn", "chapterIndex", "dashUrl", "clipStartPosition", "clipEndPosition")))
      // Rows are grouped under equal `OfflinePrhAudiobookDb` keys, so the repeated audiobook
      // columns of each joined row fold into one entry. If nothing matches `rrn`, the map stays
      // empty.
      val _resultMap: MutableMap<OfflinePrhAudiobookDb, MutableList<OfflinePrhAudiobookChapterDb>> =
          mutableMapOf<OfflinePrhAudiobookDb, MutableList<OfflinePrhAudiobookChapterDb>>()
      while (_stmt.step()) {
        val _tmpKey: OfflinePrhAudiobookDb
        val _tmpRrn: String
        // Index `[0]` picks the audiobook table's columns in the order of the first name array.
        // For example, `[0].get(12)` is `downloadDate`.
        _tmpRrn = _stmt.getText(_stmtIndexMap[0].get(0))
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_stmtIndexMap[0].get(1))
        val _tmpPublisher: String?
        if (_stmt.isNull(_stmtIndexMap[0].get(2))) {
          _tmpPublisher = null
        } else {
          _tmpPublisher = _stmt.getText(_stmtIndexMap[0].get(2))
        }
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_stmtIndexMap[0].get(3))
        val _tmpReleaseDate: String?
        if (_stmt.isNull(_stmtIndexMap[0].get(4))) {
          _tmpReleaseDate = null
        } else {
          _tmpReleaseDate = _stmt.getText(_stmtIndexMap[0].get(4))
        }
        val _tmpCoverImages: Map<String, String>
        val _tmp: String
        _tmp = _stmt.getText(_stmtIndexMap[0].get(5))
        _tmpCoverImages = __stringMapConverter.jsonToMap(_tmp)
        val _tmpSpeakerNames: List<String>
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_stmtIndexMap[0].get(6))
        _tmpSpeakerNames = __stringListConverter.jsonToList(_tmp_1)
        val _tmpAuthorNames: List<String>
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_stmtIndexMap[0].get(7))
        _tmpAuthorNames = __stringListConverter.jsonToList(_tmp_2)
        val _tmpDuration: String?
        if (_stmt.isNull(_stmtIndexMap[0].get(8))) {
          _tmpDuration = null
        } else {
          _tmpDuration = _stmt.getText(_stmtIndexMap[0].get(8))
        }
        val _tmpWidevineLicenseUrl: String
        _tmpWidevineLicenseUrl = _stmt.getText(_stmtIndexMap[0].get(9))
        val _tmpWidevineDownloadLicenseUrl: String
        _tmpWidevineDownloadLicenseUrl = _stmt.getText(_stmtIndexMap[0].get(10))
        val _tmpDashDownloadUrl: String
        _tmpDashDownloadUrl = _stmt.getText(_stmtIndexMap[0].get(11))
        val _tmpDownloadDate: String
        _tmpDownloadDate = _stmt.getText(_stmtIndexMap[0].get(12))
        val _tmpUpdated: String
        _tmpUpdated = _stmt.getText(_stmtIndexMap[0].get(13))
        _tmpKey = OfflinePrhAudiobookDb(rrn = _tmpRrn, title = _tmpTitle, publisher = _tmpPublisher,
            description = _tmpDescription, releaseDate = _tmpReleaseDate, coverImages =
        _tmpCoverImages, speakerNames = _tmpSpeakerNames, authorNames = _tmpAuthorNames,
            duration = _tmpDuration, widevineLicenseUrl = _tmpWidevineLicenseUrl,
            widevineDownloadLicenseUrl = _tmpWidevineDownloadLicenseUrl, dashDownloadUrl =
        _tmpDashDownloadUrl, downloadDate = _tmpDownloadDate, updated = _tmpUpdated)
        // The first row for an audiobook creates its chapter list, and later rows append to it. An
        // audiobook with no chapters still gets an empty list.
        var _tmpValue: MutableList<OfflinePrhAudiobookChapterDb>? = _resultMap.get(_tmpKey)
        if (_tmpValue == null) {
          _tmpValue = mutableListOf<OfflinePrhAudiobookChapterDb>()
          _resultMap.put(_tmpKey, _tmpValue)
        }
        // The LEFT JOIN yields only null chapter columns for an audiobook without chapters.
        if (!_stmt.isNull(_stmtIndexMap[1].get(0)) || !_stmt.isNull(_stmtIndexMap[1].get(1)) ||
            !_stmt.isNull(_stmtIndexMap[1].get(2)) || !_stmt.isNull(_stmtIndexMap[1].get(3)) ||
            !_stmt.isNull(_stmtIndexMap[1].get(4)) || !_stmt.isNull(_stmtIndexMap[1].get(5)) ||
            !_stmt.isNull(_stmtIndexMap[1].get(6)) || !_stmt.isNull(_stmtIndexMap[1].get(7))) {
          val _item_1: OfflinePrhAudiobookChapterDb
          val _tmpRrn_1: String
          // Index `[1]` follows the second name array, not the constructor order. So `get(2)` is
          // `duration`, `get(3)` is `audiobookRrn` and `get(4)` is `chapterIndex`.
          _tmpRrn_1 = _stmt.getText(_stmtIndexMap[1].get(0))
          val _tmpTitle_1: String
          _tmpTitle_1 = _stmt.getText(_stmtIndexMap[1].get(1))
          val _tmpDuration_1: String
          _tmpDuration_1 = _stmt.getText(_stmtIndexMap[1].get(2))
          val _tmpAudiobookRrn: String
          _tmpAudiobookRrn = _stmt.getText(_stmtIndexMap[1].get(3))
          val _tmpChapterIndex: Int
          _tmpChapterIndex = _stmt.getLong(_stmtIndexMap[1].get(4)).toInt()
          val _tmpDashUrl: String
          _tmpDashUrl = _stmt.getText(_stmtIndexMap[1].get(5))
          val _tmpClipStartPosition: String
          _tmpClipStartPosition = _stmt.getText(_stmtIndexMap[1].get(6))
          val _tmpClipEndPosition: String
          _tmpClipEndPosition = _stmt.getText(_stmtIndexMap[1].get(7))
          _item_1 = OfflinePrhAudiobookChapterDb(rrn = _tmpRrn_1, audiobookRrn = _tmpAudiobookRrn,
              chapterIndex = _tmpChapterIndex, duration = _tmpDuration_1, title = _tmpTitle_1,
              dashUrl = _tmpDashUrl, clipStartPosition = _tmpClipStartPosition, clipEndPosition =
          _tmpClipEndPosition)
          val _tmpValue_1: MutableList<OfflinePrhAudiobookChapterDb>
          // The list was created above for this key, so this check cannot fail here.
          _tmpValue_1 = checkNotNull(_tmpValue)
          // Chapters are appended in row order, and the query sorts that order by `chapterIndex`.
          // Indexes 2, 0, 1 end up as 0, 1, 2.
          _tmpValue_1.add(_item_1)
        }
      }
      _resultMap
    }
  }

  /**
   * Runs a single chapter upsert as its own writable transaction. When called from inside
   * `upsert`, it joins that outer transaction.
   */
  protected override suspend fun insertChapter(chapter: OfflinePrhAudiobookChapterDb): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfOfflinePrhAudiobookChapterDb.upsert(_connection, chapter)
  }

  /**
   * Writes the audiobook row through the same insert-then-update path, without changing
   * `downloadDate` on update.
   */
  protected override suspend fun insertAudiobook(audiobook: OfflinePrhAudiobookDb.Upsert): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfOfflinePrhAudiobookDbUpsert.upsert(_connection, audiobook)
  }

  // Runs the inherited upsert inside a single transaction.
  public override suspend fun upsert(upsert: OfflinePrhAudiobookDb.Upsert): Unit = performInTransactionSuspending(__db) {
    // Whatever writes the inherited `upsert` makes, including calls to the two protected insert
    // methods, commit together or roll back together.
    super@OfflinePrhAudiobookDao_Impl.upsert(upsert)
  }

  public companion object {
    /**
     * The list is empty because this class creates its converters itself instead of getting them
     * from the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
