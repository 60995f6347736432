/*
 * Implements the progress DAO on a RoomDatabase using raw SQLite statements. The two list reads,
 * getAll and getUnsynced, run blocking on a read-only connection: they prepare a SELECT, look up
 * each column index by name, then step through the rows and build one entity per row. observeAll
 * runs the same mapping inside a Flow that re-queries whenever the table changes. insert and
 * updateSyncStatus run blocking inside a transaction and bind values into INSERT OR REPLACE or
 * UPDATE statements. Booleans are stored as integers 0 and 1, Float as double and Int as long, and
 * every statement is closed in a finally block.
 */
package de.elletec.plus.framework.ds.room.mediaprogress

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
class OfflineMediaEventViewProgressDao_Impl(
  private val __db: RoomDatabase,
) : OfflineMediaEventViewProgressDao {
  /**
   * Holds the SQL and the binding logic used by insert; it is built once per DAO instance and
   * reused for each call.
   */
  private val __insertAdapterOfOfflineMediaEventViewProgressDB: EntityInsertAdapter<OfflineMediaEventViewProgressDB> =
      object : EntityInsertAdapter<OfflineMediaEventViewProgressDB>() {
        // When a row with the same personalizationId and rrn already exists, SQLite deletes it and
        // inserts the new one. A second write for the same pair therefore replaces every column,
        // isSynced included.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `OfflineMediaEventViewProgressDB` (`personalizationId`,`rrn`,`parentRrn`,`progressRelative`,`progressAbsolute`,`contentSource`,`createdAt`,`isSynced`) VALUES (?,?,?,?,?,?,?,?)"

        // Placeholders are 1-based and follow the column order in createQuery. Reordering one side
        // without the other would put values into the wrong columns.
        protected override fun bind(statement: SQLiteStatement, entity: OfflineMediaEventViewProgressDB) {
          statement.bindText(1, entity.personalizationId)
          statement.bindText(2, entity.rrn)
          val _tmpParentRrn: String? = entity.parentRrn
          // parentRrn is the only nullable field, so it is the only one that needs an explicit SQL
          // NULL bind.
          if (_tmpParentRrn == null) {
            statement.bindNull(3)
          } else {
            statement.bindText(3, _tmpParentRrn)
          }
          // The Float is widened to double for storage. For example, 0.25f binds as 0.25, and
          // toFloat on read gives back the same value.
          statement.bindDouble(4, entity.progressRelative.toDouble())
          statement.bindLong(5, entity.progressAbsolute.toLong())
          statement.bindText(6, entity.contentSource)
          statement.bindLong(7, entity.createdAt)
          // Stored as integer 1 or 0; the isSynced = 0 filter in getUnsynced relies on this
          // encoding.
          val _tmp: Int = if (entity.isSynced) 1 else 0
          statement.bindLong(8, _tmp.toLong())
        }
      }

  public override fun getAll(): List<OfflineMediaEventViewProgressDB> {
    val _sql: String = "SELECT * FROM OfflineMediaEventViewProgressDB"
    // Blocks the caller on a read-only connection without a transaction (true, false).
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each column is looked up once before the loop, and the lookup throws if the column is
        // absent. Renaming an entity field without matching the table breaks every read.
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfRrn: Int = getColumnIndexOrThrow(_stmt, "rrn")
        val _columnIndexOfParentRrn: Int = getColumnIndexOrThrow(_stmt, "parentRrn")
        val _columnIndexOfProgressRelative: Int = getColumnIndexOrThrow(_stmt, "progressRelative")
        val _columnIndexOfProgressAbsolute: Int = getColumnIndexOrThrow(_stmt, "progressAbsolute")
        val _columnIndexOfContentSource: Int = getColumnIndexOrThrow(_stmt, "contentSource")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
        val _result: MutableList<OfflineMediaEventViewProgressDB> = mutableListOf()
        // step returns false once the rows run out. On an empty table the loop body never runs and
        // an empty list is returned.
        while (_stmt.step()) {
          val _item: OfflineMediaEventViewProgressDB
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpParentRrn: String?
          if (_stmt.isNull(_columnIndexOfParentRrn)) {
            _tmpParentRrn = null
          } else {
            _tmpParentRrn = _stmt.getText(_columnIndexOfParentRrn)
          }
          val _tmpProgressRelative: Float
          _tmpProgressRelative = _stmt.getDouble(_columnIndexOfProgressRelative).toFloat()
          val _tmpProgressAbsolute: Int
          // Values written through insert come from an Int, so they fit. A larger stored number
          // would keep only its low 32 bits after toInt.
          _tmpProgressAbsolute = _stmt.getLong(_columnIndexOfProgressAbsolute).toInt()
          val _tmpContentSource: String
          _tmpContentSource = _stmt.getText(_columnIndexOfContentSource)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpIsSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          // Any non-zero integer reads as true, for example 2 becomes true; only 0 maps to false.
          _tmpIsSynced = _tmp != 0
          _item =
              OfflineMediaEventViewProgressDB(_tmpPersonalizationId,_tmpRrn,_tmpParentRrn,_tmpProgressRelative,_tmpProgressAbsolute,_tmpContentSource,_tmpCreatedAt,_tmpIsSynced)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close()
      }
    }
  }

  public override fun observeAll(): Flow<List<OfflineMediaEventViewProgressDB>> {
    val _sql: String = "SELECT * FROM OfflineMediaEventViewProgressDB"
    // Re-runs this block when collection starts and again after each write that invalidates the
    // named table. false means the query runs outside a transaction.
    return createFlow(__db, false, arrayOf("OfflineMediaEventViewProgressDB")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The mapping below matches getAll and getUnsynced row for row. A change to the entity's
        // columns has to be made in all three read methods.
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfRrn: Int = getColumnIndexOrThrow(_stmt, "rrn")
        val _columnIndexOfParentRrn: Int = getColumnIndexOrThrow(_stmt, "parentRrn")
        val _columnIndexOfProgressRelative: Int = getColumnIndexOrThrow(_stmt, "progressRelative")
        val _columnIndexOfProgressAbsolute: Int = getColumnIndexOrThrow(_stmt, "progressAbsolute")
        val _columnIndexOfContentSource: Int = getColumnIndexOrThrow(_stmt, "contentSource")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
        val _result: MutableList<OfflineMediaEventViewProgressDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineMediaEventViewProgressDB
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpParentRrn: String?
          if (_stmt.isNull(_columnIndexOfParentRrn)) {
            _tmpParentRrn = null
          } else {
            _tmpParentRrn = _stmt.getText(_columnIndexOfParentRrn)
          }
          val _tmpProgressRelative: Float
          _tmpProgressRelative = _stmt.getDouble(_columnIndexOfProgressRelative).toFloat()
          val _tmpProgressAbsolute: Int
          _tmpProgressAbsolute = _stmt.getLong(_columnIndexOfProgressAbsolute).toInt()
          val _tmpContentSource: String
          _tmpContentSource = _stmt.getText(_columnIndexOfContentSource)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpIsSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp != 0
          _item =
              OfflineMediaEventViewProgressDB(_tmpPersonalizationId,_tmpRrn,_tmpParentRrn,_tmpProgressRelative,_tmpProgressAbsolute,_tmpContentSource,_tmpCreatedAt,_tmpIsSynced)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getUnsynced(): List<OfflineMediaEventViewProgressDB> {
    // Booleans are stored as integers, so only rows holding 0 match. Rows holding 1, or any other
    // non-zero value, are excluded.
    val _sql: String = "SELECT * FROM OfflineMediaEventViewProgressDB WHERE isSynced = 0"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfRrn: Int = getColumnIndexOrThrow(_stmt, "rrn")
        val _columnIndexOfParentRrn: Int = getColumnIndexOrThrow(_stmt, "parentRrn")
        val _columnIndexOfProgressRelative: Int = getColumnIndexOrThrow(_stmt, "progressRelative")
        val _columnIndexOfProgressAbsolute: Int = getColumnIndexOrThrow(_stmt, "progressAbsolute")
        val _columnIndexOfContentSource: Int = getColumnIndexOrThrow(_stmt, "contentSource")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
        val _result: MutableList<OfflineMediaEventViewProgressDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineMediaEventViewProgressDB
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpParentRrn: String?
          if (_stmt.isNull(_columnIndexOfParentRrn)) {
            _tmpParentRrn = null
          } else {
            _tmpParentRrn = _stmt.getText(_columnIndexOfParentRrn)
          }
          val _tmpProgressRelative: Float
          _tmpProgressRelative = _stmt.getDouble(_columnIndexOfProgressRelative).toFloat()
          val _tmpProgressAbsolute: Int
          _tmpProgressAbsolute = _stmt.getLong(_columnIndexOfProgressAbsolute).toInt()
          val _tmpContentSource: String
          _tmpContentSource = _stmt.getText(_columnIndexOfContentSource)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpIsSynced: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp != 0
          _item =
              OfflineMediaEventViewProgressDB(_tmpPersonalizationId,_tmpRrn,_tmpParentRrn,_tmpProgressRelative,_tmpProgressAbsolute,_tmpContentSource,_tmpCreatedAt,_tmpIsSynced)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction (false, true). The adapter prepares, binds
   * and steps the INSERT OR REPLACE on that connection.
   */
  public override fun insert(seriesData: OfflineMediaEventViewProgressDB): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfOfflineMediaEventViewProgressDB.insert(_connection, seriesData)
  }

  /**
   * Matches both parts of the primary key, so at most one row changes. If no row matches, the
   * statement still succeeds and nothing changes.
   */
  public override fun updateSyncStatus(
    rrn: String,
    personalizationId: String,
    newSyncStatus: Boolean,
  ) {
    val _sql: String = "UPDATE OfflineMediaEventViewProgressDB SET isSynced = ? WHERE rrn = ? AND personalizationId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Uses the same 0/1 encoding that insert uses, so getUnsynced filters updated rows
      // consistently.
      val _tmp: Int = if (newSyncStatus) 1 else 0
      try {
        // Indices follow the order of the placeholders in the SQL: status, then rrn, then
        // personalizationId. This differs from the method's parameter order, where rrn comes
        // first.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, rrn)
        _argIndex = 3
        _stmt.bindText(_argIndex, personalizationId)
        // A single step executes the UPDATE; there are no result rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps through the built-in handling for String, Float, Int, Long
     * and Boolean, so no converter classes are required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
