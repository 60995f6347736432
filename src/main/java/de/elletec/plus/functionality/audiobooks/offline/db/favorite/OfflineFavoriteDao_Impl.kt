/*
 * Implements OfflineFavoriteDao with prepared SQLite statements on a Room database. Writes run
 * through performSuspending in a write transaction. upsert delegates to a prebuilt
 * insert-then-update adapter. observe wraps a single-row SELECT in a Room flow that re-runs on
 * table invalidation. Column order and bind indexes must match the OfflineFavoriteDb fields.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.favorite

import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import de.elletec.plus.functionality.audiobooks.offline.db.favorite.OfflineFavoriteDb.Upsert
import kotlinx.coroutines.flow.Flow

@Suppress("ALL")
public class OfflineFavoriteDao_Impl(
  __db: RoomDatabase,
) : OfflineFavoriteDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfUpsert: EntityUpsertAdapter<Upsert>
  init {
    this.__db = __db
    // The upsert adapter tries the INSERT first. If that fails on the profileId and rrn primary
    // key, it runs the UPDATE, so an existing row is overwritten rather than duplicated.
    this.__upsertAdapterOfUpsert = EntityUpsertAdapter<Upsert>(object : EntityInsertAdapter<Upsert>() {
      protected override fun createQuery(): String =
          "INSERT INTO `OfflineFavoriteDb` (`profileId`,`rrn`,`isFavorite`,`updated`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Upsert) {
        statement.bindText(1, entity.profileId)
        statement.bindText(2, entity.rrn)
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindText(4, entity.updated)
      }
    }, object : EntityDeleteOrUpdateAdapter<Upsert>() {
      protected override fun createQuery(): String =
          "UPDATE `OfflineFavoriteDb` SET `profileId` = ?,`rrn` = ?,`isFavorite` = ?,`updated` = ? WHERE `profileId` = ? AND `rrn` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Upsert) {
        statement.bindText(1, entity.profileId)
        statement.bindText(2, entity.rrn)
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindText(4, entity.updated)
        // Indexes 5 and 6 fill the WHERE clause with the same key. The key columns are therefore
        // rewritten with their own values, and only isFavorite and updated change.
        statement.bindText(5, entity.profileId)
        statement.bindText(6, entity.rrn)
      }
    })
  }

  /**
   * The flags are read-only false and in-transaction true.
   */
  public override suspend fun upsert(offlineFavoriteDb: Upsert): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfUpsert.upsert(_connection, offlineFavoriteDb)
  }

  public override suspend fun delete(profileId: String, rrn: String): Unit {
    val _sql: String = "DELETE FROM OfflineFavoriteDb WHERE profileId = ? AND rrn = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindText(_argIndex, rrn)
        // Deleting a pair that has no row affects nothing and raises no error.
        _stmt.step()
      } finally {
        // The statement is closed in finally, so it is released even if binding or stepping
        // throws.
        _stmt.close()
      }
    }
  }

  public override fun observe(profileId: String, rrn: String): Flow<OfflineFavoriteDb?> {
    val _sql: String = "SELECT * FROM OfflineFavoriteDb WHERE profileId = ? AND rrn = ?"
    // The flag is in-transaction false, and the array names the table whose changes re-run this
    // query.
    return createFlow(__db, false, arrayOf("OfflineFavoriteDb")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileId)
        _argIndex = 2
        _stmt.bindText(_argIndex, rrn)
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfRrn: Int = getColumnIndexOrThrow(_stmt, "rrn")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfUpdated: Int = getColumnIndexOrThrow(_stmt, "updated")
        // Only the first row is read. The composite key allows at most one match, and no match
        // gives null.
        val _result: OfflineFavoriteDb?
        if (_stmt.step()) {
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpRrn: String
          _tmpRrn = _stmt.getText(_columnIndexOfRrn)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // Any nonzero stored value reads as true.
          _tmpIsFavorite = _tmp != 0
          val _tmpUpdated: String
          _tmpUpdated = _stmt.getText(_columnIndexOfUpdated)
          _result = OfflineFavoriteDb(_tmpProfileId,_tmpRrn,_tmpIsFavorite,_tmpUpdated)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, because every column is text or an integer-backed boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
