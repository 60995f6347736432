/*
 * Implements the selected-profile DAO on a Room database: it writes and clears rows of
 * SelectedProfileDB and emits the profile those rows point to as a Flow. Insert, deleteAll and
 * replace run synchronously through performBlocking as non-read-only work inside a transaction.
 * observe joins ProfileDb to SelectedProfileDB and builds a ProfileDB from the first joined row,
 * turning the stored type text back into a value with ProfileTypeConverter. Each call prepares its
 * own statement and closes it in a finally block, so no statement outlives its connection.
 */
package de.elletec.plus.framework.ds.room.profile

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

internal class SelectedProfileDao_Impl(
  __db: RoomDatabase,
) : SelectedProfileDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfSelectedProfileDB: EntityInsertAdapter<SelectedProfileDB>

  private val __profileTypeConverter: ProfileTypeConverter = ProfileTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfSelectedProfileDB = object : EntityInsertAdapter<SelectedProfileDB>() {
      // An id of 0 is bound as NULL, so the database picks the key; any other id is kept as given,
      // and an existing key makes OR ABORT fail the insert.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `SelectedProfileDB` (`id`,`profileId`) VALUES (nullif(?, 0),?)"

      protected override fun bind(statement: SQLiteStatement, entity: SelectedProfileDB) {
        // Binding indexes are 1-based and follow the placeholder order: 1 is id, 2 is profileId.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.profileId)
      }
    }
  }

  public override fun insert(selectedProfileDB: SelectedProfileDB) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSelectedProfileDB.insert(_connection, selectedProfileDB)
    }
  }

  public override fun deleteAll(): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM SelectedProfileDB")
      try {
        _stmt.step()
        // Reads how many rows the DELETE just changed on this connection, so an empty table
        // returns 0; it must run before the statement is closed.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  public override fun observe(): Flow<ProfileDB?> {
    val _sql: String = "SELECT ProfileDB.* FROM ProfileDb INNER JOIN SelectedProfileDB ON ProfileDB.id = SelectedProfileDB.profileId"
    // The flow re-runs the query whenever ProfileDb or SelectedProfileDB changes. Because of the
    // inner join, it emits null when no row is selected or when the selected profileId matches no
    // profile.
    return createFlow(__db, false, arrayOf("ProfileDb", "SelectedProfileDB")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfImageId: Int = getColumnIndexOrThrow(_stmt, "imageId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt, "personalizationId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: ProfileDB?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccountId: String
          _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
          val _tmpImageId: String
          _tmpImageId = _stmt.getText(_columnIndexOfImageId)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPersonalizationId: String
          _tmpPersonalizationId = _stmt.getText(_columnIndexOfPersonalizationId)
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          // The type column holds text, and fromName turns it into the profile type the
          // constructor needs.
          _result = ProfileDB(_tmpId,_tmpAccountId, _tmpImageId, _tmpToken, _tmpName,
              _tmpPersonalizationId, __profileTypeConverter.fromName(_tmp))
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun replace(selectedProfileDB: SelectedProfileDB) {
    // Runs the base class's replace inside one transaction on one connection, so whatever it calls
    // commits or fails together.
    val _result: Unit = performBlocking(__db, false, true) { _connection ->
      super@SelectedProfileDao_Impl.replace(selectedProfileDB)
    }
  }

  public companion object {
    /**
     * No extra type converters have to be supplied to the database for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
