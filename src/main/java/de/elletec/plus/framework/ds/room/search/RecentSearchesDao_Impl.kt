/*
 * Implements RecentSearchesDao with SQLite statements that bind their parameters by hand on a
 * RoomDatabase. Writes run blocking on a writable connection inside a transaction.
 * getRecentSearches returns a Flow that runs its query again whenever the RecentSearchesDB table
 * changes. Each method prepares a statement, binds its parameters by 1-based index, steps it and
 * closes it in a finally block, so the statement is released even when binding or reading throws.
 * All inserts share one adapter built at construction.
 */
package de.elletec.plus.framework.ds.room.search

import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName", "ArrayInDataClass", "SENSELESS_COMPARISON", "RemoveExplicitTypeArguments")
public class RecentSearchesDao_Impl(
    __db: RoomDatabase,
) : RecentSearchesDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfRecentSearchesDB: EntityInsertAdapter<RecentSearchesDB>
  init {
    this.__db = __db
    // The adapter binds the three columns in the order its INSERT statement lists them, so a
    // change to one needs the same change to the other.
    this.__insertAdapterOfRecentSearchesDB = object : EntityInsertAdapter<RecentSearchesDB>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `RecentSearchesDB` (`contentId`,`profileId`,`createdAt`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RecentSearchesDB) {
        statement.bindText(1, entity.contentId)
        statement.bindText(2, entity.profileId)
        statement.bindLong(3, entity.createdAt)
      }
    }
  }

  /**
   * Deletes every row of the profile; the result of step is ignored because a DELETE returns no
   * rows.
   */
  public override fun deleteRecentSearchEntriesForProfile(profileId: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM RecentSearchesDB WHERE RecentSearchesDB.profileId IS (?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, profileId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteSingleRecentSearch(contentId: String, profileId: String): Int = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM RecentSearchesDB WHERE RecentSearchesDB.contentId IS (?) AND RecentSearchesDB.profileId IS (?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, contentId)
      _argIndex = 2
      _stmt.bindText(_argIndex, profileId)
      _stmt.step()
      // Reads, on the same connection, the count of rows changed by the statement just stepped,
      // and returns it as the method's Int result.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public override fun getRecentSearches(profileId: String): Flow<List<RecentSearchesDB>> {
    val _sql: String = "SELECT * FROM RecentSearchesDB WHERE RecentSearchesDB.profileId IS (?) ORDER BY RecentSearchesDB.createdAt DESC"
    // The table name list tells Room which table's changes cause the query to run again.
    return createFlow(__db, false, arrayOf("RecentSearchesDB"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileId)
        // Column positions are looked up by name on each run and throw if a column is missing from
        // the result.
        val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "contentId")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<RecentSearchesDB> = mutableListOf()
        // step returns true once per row, so an empty result gives an empty list and never null.
        while (_stmt.step()) {
          val _item: RecentSearchesDB
          val _tmpContentId: String
          _tmpContentId = _stmt.getText(_columnIndexOfContentId)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = RecentSearchesDB(_tmpContentId,_tmpProfileId,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun insertRecentSearch(recentSearchesDB: RecentSearchesDB): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfRecentSearchesDB.insert(_connection, recentSearchesDB)
  }

  public companion object {
    /**
     * No type converters are needed because all three columns map directly to text or integer.
     */
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
