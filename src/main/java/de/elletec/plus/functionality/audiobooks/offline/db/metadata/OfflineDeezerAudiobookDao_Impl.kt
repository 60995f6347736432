/*
 * Stores and reads offline audiobook metadata and its chapters in the Room database behind `__db`,
 * and backs the abstract `OfflineDeezerAudiobookDao`. Writes go through two upsert adapters, each
 * pairing an INSERT with an UPDATE keyed on `rrn`. Reads come back as Flows that re-run their
 * query whenever Room reports a change to the watched tables. Cover images and speaker and author
 * names are kept as JSON text; the same converter instances encode them on write and decode them
 * on read. The public `upsert` runs the base class's `upsert` inside one transaction, which the
 * protected `insertAudiobook` and `insertChapter` hooks can join.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.metadata

import kotlin.reflect.KClass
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
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class OfflineDeezerAudiobookDao_Impl(
  __db: RoomDatabase
) : OfflineDeezerAudiobookDao() {
  /**
   * The database handle every query, flow and transaction here runs against; it is assigned once
   * in `init` from the constructor argument.
   */
  private val __db: RoomDatabase

  /**
   * Turns the `coverImages` map into JSON text for column 6 on write, and turns that text back
   * into a map on read in both observe queries.
   */
  private val __stringMapConverter: StringMapConverter = StringMapConverter()

  /**
   * Shared by `speakerNames` and `authorNames`, which are stored as JSON text in two separate
   * columns.
   */
  private val __stringListConverter: StringListConverter = StringListConverter()

  /**
   * Upsert for audiobook rows; the `Upsert` type carries every column except `downloadDate`, so
   * neither statement below ever writes that column.
   */
  private val __upsertAdapterOfUpsert: EntityUpsertAdapter<OfflineDeezerAudiobookDb.Upsert>

  private val __upsertAdapterOfOfflineDeezerAudiobookChapterDb:
      EntityUpsertAdapter<OfflineDeezerAudiobookChapterDb>
  init {
    this.__db = __db
    // Room's upsert adapter first runs the insert half; only if that insert fails on a uniqueness
    // conflict does it run the update half for the same entity.
    this.__upsertAdapterOfUpsert = EntityUpsertAdapter<OfflineDeezerAudiobookDb.Upsert>(object :
        EntityInsertAdapter<OfflineDeezerAudiobookDb.Upsert>() {
      // The eleven placeholders map one-to-one onto bind indexes 1–11 below, so the column order
      // here must match the `bind` order exactly.
      protected override fun createQuery(): String =
          "INSERT INTO `OfflineDeezerAudiobookDb` (`rrn`,`title`,`publisher`,`description`,`releaseDate`,`coverImages`,`speakerNames`,`authorNames`,`duration`,`deezerId`,`updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable fields are bound as SQL NULL and non-null ones as text; `rrn`, `title`,
      // `deezerId` and `updated` are bound directly as non-null strings.
      protected override fun bind(statement: SQLiteStatement, entity: OfflineDeezerAudiobookDb.Upsert) {
        statement.bindText(1, entity.rrn)
        statement.bindText(2, entity.title)
        val _tmpPublisher: String? = entity.publisher
        if (_tmpPublisher == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPublisher)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDescription)
        }
        val _tmpReleaseDate: String? = entity.releaseDate
        if (_tmpReleaseDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpReleaseDate)
        }
        // The map is stored as JSON text rather than as a child table, so a read must decode it
        // with the same converter.
        val _tmp: String = __stringMapConverter.mapToJson(entity.coverImages)
        statement.bindText(6, _tmp)
        val _tmp_1: String = __stringListConverter.listToJson(entity.speakerNames)
        statement.bindText(7, _tmp_1)
        val _tmp_2: String = __stringListConverter.listToJson(entity.authorNames)
        statement.bindText(8, _tmp_2)
        val _tmpDuration: String? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDuration)
        }
        statement.bindText(10, entity.deezerId)
        statement.bindText(11, entity.updated)
      }
    }, object : EntityDeleteOrUpdateAdapter<OfflineDeezerAudiobookDb.Upsert>() {
      // `rrn` is both set and matched, so an update rewrites the key to its current value;
      // `downloadDate` is absent and keeps whatever value the row already had.
      protected override fun createQuery(): String =
          "UPDATE `OfflineDeezerAudiobookDb` SET `rrn` = ?,`title` = ?,`publisher` = ?,`description` = ?,`releaseDate` = ?,`coverImages` = ?,`speakerNames` = ?,`authorNames` = ?,`duration` = ?,`deezerId` = ?,`updated` = ? WHERE `rrn` = ?"

      // Indexes 1–11 repeat the insert binding; index 12 fills the `WHERE rrn = ?` clause.
      protected override fun bind(statement: SQLiteStatement, entity: OfflineDeezerAudiobookDb.Upsert) {
        statement.bindText(1, entity.rrn)
        statement.bindText(2, entity.title)
        val _tmpPublisher: String? = entity.publisher
        if (_tmpPublisher == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPublisher)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDescription)
        }
        val _tmpReleaseDate: String? = entity.releaseDate
        if (_tmpReleaseDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpReleaseDate)
        }
        val _tmp: String = __stringMapConverter.mapToJson(entity.coverImages)
        statement.bindText(6, _tmp)
        val _tmp_1: String = __stringListConverter.listToJson(entity.speakerNames)
        statement.bindText(7, _tmp_1)
        val _tmp_2: String = __stringListConverter.listToJson(entity.authorNames)
        statement.bindText(8, _tmp_2)
        val _tmpDuration: String? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDuration)
        }
        statement.bindText(10, entity.deezerId)
        statement.bindText(11, entity.updated)
        // Binds the WHERE key; without it the twelfth placeholder stays unbound and the update
        // matches no row.
        statement.bindText(12, entity.rrn)
      }
    })
    // Upsert for chapter rows, keyed on the chapter's own `rrn`; `audiobookRrn` links each chapter
    // to its audiobook and is what the join in `observeByRrn` matches on.
    this.__upsertAdapterOfOfflineDeezerAudiobookChapterDb =
        EntityUpsertAdapter<OfflineDeezerAudiobookChapterDb>(object :
        EntityInsertAdapter<OfflineDeezerAudiobookChapterDb>() {
      protected override fun createQuery(): String =
          "INSERT INTO `OfflineDeezerAudiobookChapterDb` (`rrn`,`audiobookRrn`,`chapterIndex`,`duration`,`title`,`deezerId`,`deezerMediaId`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OfflineDeezerAudiobookChapterDb) {
        statement.bindText(1, entity.rrn)
        statement.bindText(2, entity.audiobookRrn)
        // SQLite integers are bound as Long, so the Int index is widened here and narrowed again
        // when read back.
        statement.bindLong(3, entity.chapterIndex.toLong())
        val _tmpDuration: String? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDuration)
        }
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.deezerId)
        val _tmpDeezerMediaId: String? = entity.deezerMediaId
        if (_tmpDeezerMediaId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDeezerMediaId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<OfflineDeezerAudiobookChapterDb>() {
      protected override fun createQuery(): String =
          "UPDATE `OfflineDeezerAudiobookChapterDb` SET `rrn` = ?,`audiobookRrn` = ?,`chapterIndex` = ?,`duration` = ?,`title` = ?,`deezerId` = ?,`deezerMediaId` = ? WHERE `rrn` = ?"

      // Same seven bindings as the insert, plus the key at index 8 for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: OfflineDeezerAudiobookChapterDb) {
        statement.bindText(1, entity.rrn)
        statement.bindText(2, entity.audiobookRrn)
        statement.bindLong(3, entity.chapterIndex.toLong())
        val _tmpDuration: String? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDuration)
        }
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.deezerId)
        val _tmpDeezerMediaId: String? = entity.deezerMediaId
        if (_tmpDeezerMediaId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDeezerMediaId)
        }
        statement.bindText(8, entity.rrn)
      }
    })
  }

  /**
   * Runs as a writable connection inside a transaction. If no row has this `rrn`, the statement
   * changes nothing and no error is raised; the statement is closed in `finally` even if stepping
   * throws.
   */
  public override suspend fun deleteByRrn(rrn: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM OfflineDeezerAudiobookDb WHERE rrn = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, rrn)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The SQL is built once, outside the flow, with one placeholder per requested rrn; for example,
   * three rrns give `WHERE rrn IN (?,?,?)`.
   */
  public override fun observeByRrns(rrns: List<String>): Flow<List<OfflineDeezerAudiobookDb>> {
    val _sql: String = buildString {
      append("SELECT * FROM OfflineDeezerAudiobookDb WHERE rrn IN (")
      val _inputSize: Int = rrns.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    // Only `OfflineDeezerAudiobookDb` is watched, so chapter changes do not trigger a new emission
    // from this flow.
    return createFlow(__db, false, arrayOf("OfflineDeezerAudiobookDb")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are filled in list order, starting at 1; duplicate rrns simply bind the
        // same value twice.
        var _argIndex: Int = 1
        for (_item: String in rrns) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Columns are looked up by name, not by position, and a missing column throws instead of
        // reading the wrong column.
        val _columnIndexOfRrn: Int = getColumnIndexOrThrow(_stmt, "rrn")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPublisher: Int = getColumnIndexOrThrow(_stmt, "publisher")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfCoverImages: Int = getColumnIndexOrThrow(_stmt, "coverImages")
        val _columnIndexOfSpeakerNames: Int = getColumnIndexOrThrow(_stmt, "speakerNames")
        val _columnIndexOfAuthorNames: Int = getColumnIndexOrThrow(_stmt, "authorNames")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfDeezerId: Int = getColumnIndexOrThrow(_stmt, "deezerId")
        // `downloadDate` is read here even though neither upsert statement writes it, and it is
        // read as non-null text.
        val _columnIndexOfDownloadDate: Int = getColumnIndexOrThrow(_stmt, "downloadDate")
        val _columnIndexOfUpdated: Int = getColumnIndexOrThrow(_stmt, "updated")
        val _result: MutableList<OfflineDeezerAudiobookDb> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: OfflineDeezerAudiobookDb
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpPublisher: String?
          if (_stmt.isNull(_columnIndexOfPublisher)) {
            _tmpPublisher = null
          } else {
            _tmpPublisher = _stmt.getText(_columnIndexOfPublisher)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpReleaseDate: String?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpReleaseDate = null
          } else {
            _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          }
          val _tmpCoverImages: Map<String, String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfCoverImages)
          // Decodes the JSON text that `mapToJson` produced when the row was written.
          _tmpCoverImages = __stringMapConverter.jsonToMap(_tmp)
          val _tmpSpeakerNames: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfSpeakerNames)
          _tmpSpeakerNames = __stringListConverter.jsonToList(_tmp_1)
          val _tmpAuthorNames: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfAuthorNames)
          _tmpAuthorNames = __stringListConverter.jsonToList(_tmp_2)
          val _tmpDuration: String?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getText(_columnIndexOfDuration)
          }
          val _tmpDeezerId: String
          _tmpDeezerId = _stmt.getText(_columnIndexOfDeezerId)
          val _tmpDownloadDate: String
          _tmpDownloadDate = _stmt.getText(_columnIndexOfDownloadDate)
          val _tmpUpdated: String
          _tmpUpdated = _stmt.getText(_columnIndexOfUpdated)
          _item_1 = OfflineDeezerAudiobookDb(_tmpRrn,_tmpTitle,_tmpPublisher,_tmpDescription,_tmpReleaseDate,_tmpCoverImages,_tmpSpeakerNames,_tmpAuthorNames,_tmpDuration,_tmpDeezerId,_tmpDownloadDate,_tmpUpdated)
          _result.add(_item_1)
        }
        // The result keeps the database's row order, since the query has no ORDER BY; an rrn with
        // no matching row just adds nothing.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Both tables are watched, so a change to the audiobook or to any chapter re-runs the join and
   * emits a fresh map.
   */
  public override fun observeByRrn(rrn: String):
      Flow<Map<OfflineDeezerAudiobookDb, List<OfflineDeezerAudiobookChapterDb>>> {
    // The LEFT JOIN returns one row per chapter, each repeating the audiobook's columns. For
    // example, an audiobook with chapters at index 0, 1 and 2 gives three rows in that order; an
    // audiobook with none gives one row with NULL chapter columns; an unknown rrn gives no rows
    // and an empty map.
    val _sql: String =
        "SELECT * FROM OfflineDeezerAudiobookDb audiobook LEFT JOIN OfflineDeezerAudiobookChapterDb chapter ON audiobook.rrn = chapter.audiobookRrn WHERE audiobook.rrn = ? ORDER BY chapter.chapterIndex ASC"
    return createFlow(__db, false, arrayOf("OfflineDeezerAudiobookDb",
        "OfflineDeezerAudiobookChapterDb")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rrn)
        // Row [0] holds the audiobook column positions, row [1] the chapter column positions
        val _stmtIndexArray: Array<IntArray> = AmbiguousColumnResolver.resolve(_stmt.getColumnNames(),
            arrayOf(
            arrayOf("rrn", "title", "publisher", "description", "releaseDate", "coverImages",
                "speakerNames", "authorNames", "duration", "deezerId", "downloadDate", "updated"),
            arrayOf("rrn", "title", "duration", "deezerId", "audiobookRrn", "chapterIndex",
                "deezerMediaId")))
        // `mutableMapOf` keeps insertion order, so keys appear in the order they were first met.
        val _mapResult: MutableMap<OfflineDeezerAudiobookDb, MutableList<OfflineDeezerAudiobookChapterDb>> = mutableMapOf()
        while (_stmt.step()) {
          // Each row builds a new audiobook key, and rows are grouped under one list only when
          // these keys compare equal under the entity's `equals`.
          val _key: OfflineDeezerAudiobookDb
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_stmtIndexArray[0][0])
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_stmtIndexArray[0][1])
          val _tmpPublisher: String?
          if (_stmt.isNull(_stmtIndexArray[0][2])) {
            _tmpPublisher = null
          } else {
            _tmpPublisher = _stmt.getText(_stmtIndexArray[0][2])
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_stmtIndexArray[0][3])) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_stmtIndexArray[0][3])
          }
          val _tmpReleaseDate: String?
          if (_stmt.isNull(_stmtIndexArray[0][4])) {
            _tmpReleaseDate = null
          } else {
            _tmpReleaseDate = _stmt.getText(_stmtIndexArray[0][4])
          }
          val _tmpCoverImages: Map<String, String>
          val _tmp: String
          _tmp = _stmt.getText(_stmtIndexArray[0][5])
          _tmpCoverImages = __stringMapConverter.jsonToMap(_tmp)
          val _tmpSpeakerNames: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_stmtIndexArray[0][6])
          _tmpSpeakerNames = __stringListConverter.jsonToList(_tmp_1)
          val _tmpAuthorNames: List<String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_stmtIndexArray[0][7])
          _tmpAuthorNames = __stringListConverter.jsonToList(_tmp_2)
          val _tmpDuration: String?
          if (_stmt.isNull(_stmtIndexArray[0][8])) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getText(_stmtIndexArray[0][8])
          }
          val _tmpDeezerId: String
          _tmpDeezerId = _stmt.getText(_stmtIndexArray[0][9])
          val _tmpDownloadDate: String
          _tmpDownloadDate = _stmt.getText(_stmtIndexArray[0][10])
          val _tmpUpdated: String
          _tmpUpdated = _stmt.getText(_stmtIndexArray[0][11])
          _key = OfflineDeezerAudiobookDb(_tmpRrn,_tmpTitle,_tmpPublisher,_tmpDescription,_tmpReleaseDate,_tmpCoverImages,_tmpSpeakerNames,_tmpAuthorNames,_tmpDuration,_tmpDeezerId,_tmpDownloadDate,_tmpUpdated)
          val _tmpValue_key: MutableList<OfflineDeezerAudiobookChapterDb>
          // The first row for a key creates its list, and later rows append to it; because of the
          // ORDER BY, chapters are appended in ascending `chapterIndex`.
          if (_mapResult.containsKey(_key)) {
            _tmpValue_key = _mapResult.getValue(_key)
          } else {
            val _tmpNewList: MutableList<OfflineDeezerAudiobookChapterDb> = mutableListOf()
            _mapResult.put(_key, _tmpNewList)
            _tmpValue_key = _tmpNewList
          }
          // An audiobook without chapters yields a row whose chapter columns are all NULL
          if (!(_stmt.isNull(_stmtIndexArray[1][0]) && _stmt.isNull(_stmtIndexArray[1][1]) &&
              _stmt.isNull(_stmtIndexArray[1][2]) && _stmt.isNull(_stmtIndexArray[1][3]) &&
              _stmt.isNull(_stmtIndexArray[1][4]) && _stmt.isNull(_stmtIndexArray[1][5]) &&
              _stmt.isNull(_stmtIndexArray[1][6]))) {
            val _item: OfflineDeezerAudiobookChapterDb
            val _tmpRrn_1: String
            // At this point at least one chapter column is non-NULL, so the non-null chapter
            // fields are read directly without a null check.
            _tmpRrn_1 = _stmt.getText(_stmtIndexArray[1][0])
            val _tmpTitle_1: String
            _tmpTitle_1 = _stmt.getText(_stmtIndexArray[1][1])
            val _tmpDuration_1: String?
            if (_stmt.isNull(_stmtIndexArray[1][2])) {
              _tmpDuration_1 = null
            } else {
              _tmpDuration_1 = _stmt.getText(_stmtIndexArray[1][2])
            }
            val _tmpDeezerId_1: String
            _tmpDeezerId_1 = _stmt.getText(_stmtIndexArray[1][3])
            val _tmpAudiobookRrn: String
            _tmpAudiobookRrn = _stmt.getText(_stmtIndexArray[1][4])
            val _tmpChapterIndex: Int
            // Reverses the Long widening done at bind time.
            _tmpChapterIndex = _stmt.getLong(_stmtIndexArray[1][5]).toInt()
            val _tmpDeezerMediaId: String?
            if (_stmt.isNull(_stmtIndexArray[1][6])) {
              _tmpDeezerMediaId = null
            } else {
              _tmpDeezerMediaId = _stmt.getText(_stmtIndexArray[1][6])
            }
            _item = OfflineDeezerAudiobookChapterDb(_tmpRrn_1,_tmpAudiobookRrn,_tmpChapterIndex,_tmpDuration_1,_tmpTitle_1,_tmpDeezerId_1,_tmpDeezerMediaId)
            _tmpValue_key.add(_item)
          }
        }
        // The built map is returned as the flow's emission, and the statement is closed in
        // `finally` for each run.
        _mapResult
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts the chapter, or updates it if a chapter with the same `rrn` already exists; it is
   * protected, so it is reached only through the base class.
   */
  protected override suspend fun insertChapter(chapter: OfflineDeezerAudiobookChapterDb): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfOfflineDeezerAudiobookChapterDb.upsert(_connection, chapter)
  }

  /**
   * Wraps the base class's `upsert` in one suspending transaction, so any DAO writes it makes
   * commit together or roll back together.
   */
  public override suspend fun upsert(upsert: OfflineDeezerAudiobookDb.Upsert): Unit = performInTransactionSuspending(__db) {
    super@OfflineDeezerAudiobookDao_Impl.upsert(upsert)
  }

  /**
   * Inserts the audiobook, or updates it on an `rrn` conflict; as the only write path for this
   * type, it is why `downloadDate` is never set by this class.
   */
  protected override suspend fun insertAudiobook(audiobook: OfflineDeezerAudiobookDb.Upsert): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfUpsert.upsert(_connection, audiobook)
  }

  public companion object {
    /**
     * Returns an empty list because the two converters are created directly as fields of this
     * class, not supplied by the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
