/*
 * Room's concrete DAO. An upsert adapter pairs an insert with an update by id, a delete adapter
 * removes rows by id, and getAll and getLimited share one read helper that maps each row to
 * OfflineTrackingEventDB. Writes run in a write transaction, and reads run read-only without one.
 */
package de.elletec.plus.functionality.tracking.offline.db.model

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * The Room implementation of [OfflineTrackingEventDao] on the table offline_tracking_events.
 */
@Suppress("ALL")
public class OfflineTrackingEventDao_Impl(
  __db: RoomDatabase,
) : OfflineTrackingEventDao {
  private val __db: RoomDatabase = __db

  /**
   * Room tries this insert first and runs the update below for a row whose id already exists.
   */
  private val __upsertAdapter: EntityUpsertAdapter<OfflineTrackingEventDB> = EntityUpsertAdapter<OfflineTrackingEventDB>(object : EntityInsertAdapter<OfflineTrackingEventDB>() {
    protected override fun createQuery(): String =
        "INSERT INTO `offline_tracking_events` (`id`,`name`,`emittedAt`,`value`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: OfflineTrackingEventDB) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.emittedAt)
      statement.bindText(4, entity.value)
    }
  }, object : EntityDeleteOrUpdateAdapter<OfflineTrackingEventDB>() {
    protected override fun createQuery(): String =
        "UPDATE `offline_tracking_events` SET `id` = ?,`name` = ?,`emittedAt` = ?,`value` = ? WHERE `id` = ?"

    // id is bound twice: once as the new value and once, at index 5, in the WHERE clause.
    protected override fun bind(statement: SQLiteStatement, entity: OfflineTrackingEventDB) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.emittedAt)
      statement.bindText(4, entity.value)
      statement.bindText(5, entity.id)
    }
  })

  private val __deleteAdapter: EntityDeleteOrUpdateAdapter<OfflineTrackingEventDB> = object : EntityDeleteOrUpdateAdapter<OfflineTrackingEventDB>() {
    protected override fun createQuery(): String = "DELETE FROM `offline_tracking_events` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: OfflineTrackingEventDB) {
      statement.bindText(1, entity.id)
    }
  }

  /**
   * The arguments are read-only false and in-transaction true, so a batch commits together or not
   * at all.
   */
  public override suspend fun upsert(events: List<OfflineTrackingEventDB>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapter.upsert(_connection, events)
  }

  public override suspend fun getAll(): List<OfflineTrackingEventDB> =
      query("SELECT * FROM offline_tracking_events ORDER BY emittedAt", null)

  public override suspend fun getLimited(count: Int): List<OfflineTrackingEventDB> =
      query("SELECT * FROM offline_tracking_events ORDER BY emittedAt LIMIT ?", count)

  /**
   * The delete runs once for each entity, and an id with no row deletes nothing.
   */
  public override suspend fun delete(events: List<OfflineTrackingEventDB>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapter.handleMultiple(_connection, events)
    Unit
  }

  /**
   * Runs read-only and outside a transaction. A null count means the SQL has no placeholder to
   * bind.
   */
  private suspend fun query(_sql: String, count: Int?): List<OfflineTrackingEventDB> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      if (count != null) {
        // SQLite numbers placeholders from 1, and the Int widens to Long.
        _stmt.bindLong(1, count.toLong())
      }
      // Columns are found by name, and the lookup throws if the result lacks one.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfEmittedAt: Int = getColumnIndexOrThrow(_stmt, "emittedAt")
      val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
      val _result: MutableList<OfflineTrackingEventDB> = mutableListOf()
      // step returns false once the rows are exhausted, so an empty table gives an empty list.
      while (_stmt.step()) {
        _result.add(OfflineTrackingEventDB(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfName),
            _stmt.getText(_columnIndexOfEmittedAt), _stmt.getText(_columnIndexOfValue)))
      }
      _result
    } finally {
      // Closes the statement even when reading a row fails.
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
