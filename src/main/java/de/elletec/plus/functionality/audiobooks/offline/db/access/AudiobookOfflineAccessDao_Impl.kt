/*
 * Implements the offline access DAO on a RoomDatabase. Writes go through performBlocking inside a
 * write transaction on the caller's thread. Each observe method wraps its SELECT in createFlow,
 * which runs it once and again after every change to the AudiobookOfflineAccessDb table. Every
 * query prepares its own statement on the connection it is handed and binds arguments by 1-based
 * index. It closes the statement in finally, so a failed read or write does not leave it open.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.access

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("unchecked_cast", "LocalVariableName")
public class AudiobookOfflineAccessDao_Impl(
  __db: RoomDatabase,
) : AudiobookOfflineAccessDao  {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert call. It tries the insert first and runs the
   * update only when the insert hits a conflict on the primary key.
   */
  private val __upsertAdapterOfUpsert: EntityUpsertAdapter<AudiobookOfflineAccessDb.Upsert>
  init {
    this.__db = __db
    this.__upsertAdapterOfUpsert = EntityUpsertAdapter<AudiobookOfflineAccessDb.Upsert>(object
        : EntityInsertAdapter<AudiobookOfflineAccessDb.Upsert>() {
        // Lists four columns and leaves out created, and the update below does not set it either,
        // so an upsert never writes that column.
        protected override fun createQuery(): String = "INSERT INTO `AudiobookOfflineAccessDb` (`profileId`,`rrn`,`accountId`,`updated`) VALUES (?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: AudiobookOfflineAccessDb.Upsert) {
          statement.bindText(1, entity.profileId)
          statement.bindText(2, entity.rrn)
          statement.bindText(3, entity.accountId)
          statement.bindText(4, entity.updated)
        }
      }, object : EntityDeleteOrUpdateAdapter<AudiobookOfflineAccessDb.Upsert>() {
        // Matches on the primary key pair, repeated at positions 5 and 6. Binding profileId and
        // rrn again in SET rewrites them to the same values, so only accountId and updated
        // actually change.
        protected override fun createQuery(): String = "UPDATE `AudiobookOfflineAccessDb` SET `profileId` = ?,`rrn` = ?,`accountId` = ?,`updated` = ? WHERE `profileId` = ? AND `rrn` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: AudiobookOfflineAccessDb.Upsert) {
          statement.bindText(1, entity.profileId)
          statement.bindText(2, entity.rrn)
          statement.bindText(3, entity.accountId)
          statement.bindText(4, entity.updated)
          statement.bindText(5, entity.profileId)
          statement.bindText(6, entity.rrn)
        }
      })
  }

  /**
   * Blocks the calling thread. The flags request a writable connection and a transaction, so the
   * insert and any fallback update happen inside one transaction.
   */
  public override fun upsert(audiobookOfflineAccessDb: AudiobookOfflineAccessDb.Upsert): Unit = performBlocking(__db,
      false, true) { _connection ->
    __upsertAdapterOfUpsert.upsert(_connection, audiobookOfflineAccessDb)
  }

  public override fun observeAccess(profileId: String, rrn: String): Flow<AudiobookOfflineAccessDb?> {
    val _sql: String = "SELECT * FROM AudiobookOfflineAccessDb WHERE profileId = ? AND rrn = ?"
    // The table name is the trigger, so any write to the table reruns this query and the flow
    // emits again, even a write for another profile or rrn.
    return createFlow(__db, false, arrayOf("AudiobookOfflineAccessDb")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindText(_argIndex, rrn)
        val _columnIndexOfProfileId: Int = getColumnIndex(_stmt, "profileId")
        val _columnIndexOfRrn: Int = getColumnIndex(_stmt, "rrn")
        val _columnIndexOfAccountId: Int = getColumnIndex(_stmt, "accountId")
        val _columnIndexOfCreated: Int = getColumnIndex(_stmt, "created")
        val _columnIndexOfUpdated: Int = getColumnIndex(_stmt, "updated")
        val _result: AudiobookOfflineAccessDb?
        if (_stmt.step()) {
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCreated: String
          _tmpCreated = _stmt.getText(_columnIndexOfCreated)
          val _tmpUpdated: String
          _tmpUpdated = _stmt.getText(_columnIndexOfUpdated)
          _result = AudiobookOfflineAccessDb(_tmpProfileId,_tmpRrn,_tmpAccountId,_tmpCreated,_tmpUpdated)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeCount(rrn: String): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM AudiobookOfflineAccessDb WHERE rrn = ?"
    // Counts across all profiles for the rrn. For example, two profiles with access to the same
    // rrn emit 2, and deleting one of them re-emits 1.
    return createFlow(__db, false, arrayOf("AudiobookOfflineAccessDb")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rrn)
        val _result: Int
        // COUNT(*) returns one row even when nothing matches, so the else branch only guards an
        // empty result. Column 0 is read as a long and narrowed to Int.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeByProfile(profileId: String): Flow<List<AudiobookOfflineAccessDb>> {
    val _sql: String = "SELECT * FROM AudiobookOfflineAccessDb WHERE profileId = ?"
    return createFlow(__db, false, arrayOf("AudiobookOfflineAccessDb")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileId)
        val _columnIndexOfProfileId: Int = getColumnIndex(_stmt, "profileId")
        val _columnIndexOfRrn: Int = getColumnIndex(_stmt, "rrn")
        val _columnIndexOfAccountId: Int = getColumnIndex(_stmt, "accountId")
        val _columnIndexOfCreated: Int = getColumnIndex(_stmt, "created")
        val _columnIndexOfUpdated: Int = getColumnIndex(_stmt, "updated")
        // Starts empty, so a profile with no rows emits an empty list rather than null.
        val _result: MutableList<AudiobookOfflineAccessDb> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudiobookOfflineAccessDb
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpCreated: String
          _tmpCreated = _stmt.getText(_columnIndexOfCreated)
          val _tmpUpdated: String
          _tmpUpdated = _stmt.getText(_columnIndexOfUpdated)
          _item = AudiobookOfflineAccessDb(_tmpProfileId,_tmpRrn,_tmpAccountId,_tmpCreated,_tmpUpdated)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs in a blocking write transaction like upsert. Deleting a pair that does not exist changes
   * nothing and raises no error.
   */
  public override fun deleteAccess(profileId: String, rrn: String): Unit {
    val _sql: String = "DELETE FROM AudiobookOfflineAccessDb WHERE profileId = ? AND rrn = ?"
    performBlocking(__db, false, true) { _connection ->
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
  }

  public companion object {
    /**
     * Empty because every column is bound and read as plain text, so no type converters are
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
