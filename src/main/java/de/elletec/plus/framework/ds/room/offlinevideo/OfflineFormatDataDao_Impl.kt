/*
 * Carries out the OfflineFormatDataDao queries on a RoomDatabase by binding SQLite statements by
 * hand. Each public method runs through performBlocking: writes run inside a transaction and reads
 * run in read-only mode. Inserts go through one reused EntityInsertAdapter, whose bind order
 * follows its column list. Both reads share readAll, which maps result rows back to entities.
 * WatchFormatType is stored as its enum name and read back through the same converter instance.
 */
package de.elletec.plus.framework.ds.room.offlinevideo

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import de.elletec.plus.entities.videodetails.WatchFormatType

import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION"])
class OfflineFormatDataDao_Impl(
  __db: RoomDatabase,
) : OfflineFormatDataDao {
  /**
   * Used in both directions: formatTypeToName on insert and nameToFormatType on read, so an
   * unrecognised stored name comes back as UNKNOWN.
   */
  private val __converters: OfflineFormatDataEntityConverters = OfflineFormatDataEntityConverters()

  private val __db: RoomDatabase

  private val __insertAdapterOfOfflineFormatDataDB: EntityInsertAdapter<OfflineFormatDataDB>

  init {
    this.__db = __db
    this.__insertAdapterOfOfflineFormatDataDB = object : EntityInsertAdapter<OfflineFormatDataDB>() {
      // The order of the placeholders sets the indexes 1 to 9 that bind uses, so changing the
      // column list means renumbering bind.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `OfflineFormatDataDB` (`formatId`,`accountId`,`formatType`,`personalizationId`,`title`,`ageRating`,`episodeCount`,`artworkLandscape`,`artworkPortrait`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OfflineFormatDataDB) {
        statement.bindText(1, entity.formatId)
        statement.bindText(2, entity.accountId)
        // Stores the enum name, for example WatchFormatType.UNKNOWN is saved as the text UNKNOWN.
        val _tmp: String = __converters.formatTypeToName(entity.formatType)
        statement.bindText(3, _tmp)
        statement.bindText(4, entity.personalizationId)
        statement.bindText(5, entity.title)
        statement.bindLong(6, entity.ageRating.toLong())
        statement.bindLong(7, entity.episodeCount.toLong())
        // Null artwork is bound as SQL NULL rather than as text, so isNull finds it again on read.
        val _tmpArtworkLandscape: String? = entity.artworkLandscape
        if (_tmpArtworkLandscape == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpArtworkLandscape)
        }
        val _tmpArtworkPortrait: String? = entity.artworkPortrait
        if (_tmpArtworkPortrait == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpArtworkPortrait)
        }
      }
    }
  }

  /**
   * The arguments are isReadOnly = false and inTransaction = true, so the insert runs on a
   * writable connection inside a transaction.
   */
  public override fun insert(seriesData: OfflineFormatDataDB): Unit = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfOfflineFormatDataDB.insert(_connection, seriesData)
  }

  public override fun deleteByPersonalizationIdAndFormatId(personalizationId: String,
      formatId: String) {
    val _sql: String = "DELETE FROM OfflineFormatDataDB WHERE personalizationId = ? AND formatId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, personalizationId)
        _stmt.bindText(2, formatId)
        // One step runs the DELETE. It returns no rows, and having no matching rows is not an
        // error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAll(): List<OfflineFormatDataDB> {
    val _sql: String = "SELECT * from OfflineFormatDataDB"
    // Passes null to readAll, so no parameter is bound and every row is returned. The read runs
    // read-only and outside a transaction.
    return performBlocking(__db, true, false) { _connection ->
      readAll(_connection.prepare(_sql), null)
    }
  }

  public override fun getByPersonalizationId(personalizationId: String): List<OfflineFormatDataDB> {
    val _sql: String = "SELECT * from OfflineFormatDataDB WHERE personalizationId = ?"
    // Binds personalizationId as parameter 1 and returns an empty list when no row matches.
    return performBlocking(__db, true, false) { _connection ->
      readAll(_connection.prepare(_sql), personalizationId)
    }
  }

  // Binds the optional personalization id, reads every row into an entity and closes the statement.
  private fun readAll(_stmt: SQLiteStatement, personalizationId: String?): List<OfflineFormatDataDB> {
    try {
      if (personalizationId != null) {
        _stmt.bindText(1, personalizationId)
      }
      // Indexes are looked up by column name, so the column order of SELECT * does not matter, but
      // a missing column throws.
      val _columnIndexOfFormatId: Int = getColumnIndexOrThrow(_stmt, "formatId")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfFormatType: Int = getColumnIndexOrThrow(_stmt, "formatType")
      val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
      val _columnIndexOfEpisodeCount: Int = getColumnIndexOrThrow(_stmt, "episodeCount")
      val _columnIndexOfArtworkLandscape: Int = getColumnIndexOrThrow(_stmt, "artworkLandscape")
      val _columnIndexOfArtworkPortrait: Int = getColumnIndexOrThrow(_stmt, "artworkPortrait")
      val _result: MutableList<OfflineFormatDataDB> = ArrayList()
      while (_stmt.step()) {
        val _tmpFormatId: String = _stmt.getText(_columnIndexOfFormatId)
        val _tmpAccountId: String = _stmt.getText(_columnIndexOfAccountId)
        val _tmp: String = _stmt.getText(_columnIndexOfFormatType)
        // A stored name with no matching constant maps to WatchFormatType.UNKNOWN instead of
        // throwing.
        val _tmpFormatType: WatchFormatType = __converters.nameToFormatType(_tmp)
        val _tmpPersonalizationId: String = _stmt.getText(_columnIndexOfPersonalizationId)
        val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
        // The value was widened from Int on insert, so toInt gives back the stored number
        // unchanged.
        val _tmpAgeRating: Int = _stmt.getLong(_columnIndexOfAgeRating).toInt()
        val _tmpEpisodeCount: Int = _stmt.getLong(_columnIndexOfEpisodeCount).toInt()
        // isNull is checked before getText so that a NULL column becomes a Kotlin null.
        val _tmpArtworkLandscape: String? = if (_stmt.isNull(_columnIndexOfArtworkLandscape)) {
          null
        } else {
          _stmt.getText(_columnIndexOfArtworkLandscape)
        }
        val _tmpArtworkPortrait: String? = if (_stmt.isNull(_columnIndexOfArtworkPortrait)) {
          null
        } else {
          _stmt.getText(_columnIndexOfArtworkPortrait)
        }
        _result.add(OfflineFormatDataDB(_tmpFormatId, _tmpAccountId, _tmpFormatType,
            _tmpPersonalizationId, _tmpTitle, _tmpAgeRating, _tmpEpisodeCount, _tmpArtworkLandscape,
            _tmpArtworkPortrait))
      }
      return _result
    } finally {
      // Closed in finally so the statement is released even when a column lookup or a conversion
      // throws.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because __converters is created inside this class rather than supplied by the
     * database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
