/*
 * Implements the stream status DAO on a RoomDatabase, mapping table rows to the entity and its
 * Status enum. Writes run through performSuspending in a write transaction, so callers suspend
 * instead of blocking. Reads are flows from createFlow that rerun whenever the table changes.
 * Status crosses the database boundary only as text, so the two private mapping functions must
 * list the same names.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.access

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineStreamStatusDb.Status
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("unchecked_cast", "LocalVariableName", "RedundantVisibilityModifier")
@JvmSuppressWildcards
public class AudiobookOfflineStreamStatusDao_Impl(
  __db: RoomDatabase,
) : AudiobookOfflineStreamStatusDao  {
  private val __db: RoomDatabase

  /**
   * Created in init and shared by every upsert. It inserts first and falls back to the update when
   * the insert collides on the existing key.
   */
  private val __upsertAdapterOfUpsert: EntityUpsertAdapter<AudiobookOfflineStreamStatusDb.Upsert>

  init {
    this.__db = __db
    this.__upsertAdapterOfUpsert = EntityUpsertAdapter<AudiobookOfflineStreamStatusDb.Upsert>(object
        : EntityInsertAdapter<AudiobookOfflineStreamStatusDb.Upsert>() {
        // created is not among the inserted columns, and the update below does not set it either,
        // so upserts never write it.
        protected override fun createQuery(): String = "INSERT INTO `AudiobookOfflineStreamStatusDb` (`rrn`,`status`,`updated`) VALUES (?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: AudiobookOfflineStreamStatusDb.Upsert) {
          statement.bindText(1, entity.rrn)
          val _tmp: String = __Status_enumToString(entity.status)
          statement.bindText(2, _tmp)
          statement.bindText(3, entity.updated)
        }
      }, object : EntityDeleteOrUpdateAdapter<AudiobookOfflineStreamStatusDb.Upsert>() {
        // Keyed by rrn alone, which is bound again at position 4. A repeat upsert for an rrn
        // replaces its status and updated values.
        protected override fun createQuery(): String = "UPDATE `AudiobookOfflineStreamStatusDb` SET `rrn` = ?,`status` = ?,`updated` = ? WHERE `rrn` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: AudiobookOfflineStreamStatusDb.Upsert) {
          statement.bindText(1, entity.rrn)
          val _tmp: String = __Status_enumToString(entity.status)
          statement.bindText(2, _tmp)
          statement.bindText(3, entity.updated)
          statement.bindText(4, entity.rrn)
        }
      })
  }

  /**
   * Suspends instead of blocking the caller. The flags ask for a writable connection and a
   * transaction around the insert-or-update.
   */
  public override suspend fun upsert(audiobookOfflineStreamStatusDb: AudiobookOfflineStreamStatusDb.Upsert): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfUpsert.upsert(_connection, audiobookOfflineStreamStatusDb)
  }

  public override fun observeByRrn(rrn: String): Flow<AudiobookOfflineStreamStatusDb?> {
    val _sql: String = "SELECT * FROM AudiobookOfflineStreamStatusDb WHERE rrn = ?"
    // Reruns on every write to the table, including writes for other rrns.
    return createFlow(__db, false, arrayOf("AudiobookOfflineStreamStatusDb")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rrn)
        val _columnIndexOfRrn: Int = getColumnIndex(_stmt, "rrn")
        val _columnIndexOfStatus: Int = getColumnIndex(_stmt, "status")
        val _columnIndexOfCreated: Int = getColumnIndex(_stmt, "created")
        val _columnIndexOfUpdated: Int = getColumnIndex(_stmt, "updated")
        val _result: AudiobookOfflineStreamStatusDb?
        if (_stmt.step()) {
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpStatus: Status
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStatus)
          // Stored text is turned back into Status here. An unknown value throws, which ends that
          // query run with an exception.
          _tmpStatus = __Status_stringToEnum(_tmp)
          val _tmpCreated: String
          _tmpCreated = _stmt.getText(_columnIndexOfCreated)
          val _tmpUpdated: String
          _tmpUpdated = _stmt.getText(_columnIndexOfUpdated)
          _result = AudiobookOfflineStreamStatusDb(_tmpRrn,_tmpStatus,_tmpCreated,_tmpUpdated)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByRrn(rrn: String): Unit {
    val _sql: String = "DELETE FROM AudiobookOfflineStreamStatusDb WHERE rrn = ?"
    // Runs the DELETE in a suspending write transaction. An rrn with no row deletes nothing and
    // raises no error.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rrn)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeByRrns(rrns: List<String>): Flow<List<AudiobookOfflineStreamStatusDb>> {
    // The SQL depends on the list length, so it is built before the flow and stays fixed for as
    // long as the flow lives. For example, three rrns give "rrn in (?,?,?)".
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM AudiobookOfflineStreamStatusDb WHERE rrn in (")
    val _inputSize: Int = rrns.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("AudiobookOfflineStreamStatusDb")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds each rrn in list order from index 1, one per placeholder appended above. The same
        // list is read on every rerun, so its size must match the placeholders for as long as the
        // flow is collected.
        for (_item: String in rrns) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfRrn: Int = getColumnIndex(_stmt, "rrn")
        val _columnIndexOfStatus: Int = getColumnIndex(_stmt, "status")
        val _columnIndexOfCreated: Int = getColumnIndex(_stmt, "created")
        val _columnIndexOfUpdated: Int = getColumnIndex(_stmt, "updated")
        // Rows come back in whatever order SQLite returns them, not in the order of rrns. An rrn
        // listed twice still yields its row only once.
        val _result: MutableList<AudiobookOfflineStreamStatusDb> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: AudiobookOfflineStreamStatusDb
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpStatus: Status
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __Status_stringToEnum(_tmp)
          val _tmpCreated: String
          _tmpCreated = _stmt.getText(_columnIndexOfCreated)
          val _tmpUpdated: String
          _tmpUpdated = _stmt.getText(_columnIndexOfUpdated)
          _item_1 = AudiobookOfflineStreamStatusDb(_tmpRrn,_tmpStatus,_tmpCreated,_tmpUpdated)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeByStatus(status: Status): Flow<List<AudiobookOfflineStreamStatusDb>> {
    val _sql: String = "SELECT * FROM AudiobookOfflineStreamStatusDb WHERE status = ?"
    return createFlow(__db, false, arrayOf("AudiobookOfflineStreamStatusDb")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Converts the argument with the same mapping used for writes, so it compares against
        // exactly the text that upsert stores.
        val _tmp: String = __Status_enumToString(status)
        _stmt.bindText(_argIndex, _tmp)
        val _columnIndexOfRrn: Int = getColumnIndex(_stmt, "rrn")
        val _columnIndexOfStatus: Int = getColumnIndex(_stmt, "status")
        val _columnIndexOfCreated: Int = getColumnIndex(_stmt, "created")
        val _columnIndexOfUpdated: Int = getColumnIndex(_stmt, "updated")
        // Empty when no row has the status.
        val _result: MutableList<AudiobookOfflineStreamStatusDb> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudiobookOfflineStreamStatusDb
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpStatus: Status
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __Status_stringToEnum(_tmp_1)
          val _tmpCreated: String
          _tmpCreated = _stmt.getText(_columnIndexOfCreated)
          val _tmpUpdated: String
          _tmpUpdated = _stmt.getText(_columnIndexOfUpdated)
          _item = AudiobookOfflineStreamStatusDb(_tmpRrn,_tmpStatus,_tmpCreated,_tmpUpdated)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores each constant under its own name. The when has no else, so adding a Status constant
   * fails to compile until it is mapped here.
   */
  private fun __Status_enumToString(_value: Status): String {
    val _result: String = when (_value) {
      Status.Available -> "Available"
      Status.PendingDownload -> "PendingDownload"
      Status.PendingDeletion -> "PendingDeletion"
    }
    return _result
  }

  /**
   * Reverses __Status_enumToString with a case-sensitive match. Any text outside the three names,
   * such as "available", throws IllegalArgumentException inside the reading flow.
   */
  private fun __Status_stringToEnum(_value: String): Status {
    val _result: Status = when (_value) {
      "Available" -> Status.Available
      "PendingDownload" -> Status.PendingDownload
      "PendingDeletion" -> Status.PendingDeletion
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _result
  }

  public companion object {
    /**
     * Empty because Status is mapped by the private functions above and every other column is
     * text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
