/*
 * Implements ProfileDao by running prepared SQL on the RoomDatabase connection and mapping each
 * result row into a ProfileDB. Writes go through insert and upsert adapters built once in init;
 * these bind the seven columns in declaration order and turn type into its enum name, and reads
 * turn the name back. getAll and observeById return flows registered on the ProfileDB table, so
 * they re-run their query after writes to it, while the suspend methods run once.
 * deleteAllAndInsertAllAgain wraps the inherited delete-then-insert in a single transaction.
 */
package de.elletec.plus.framework.ds.room.profile

import kotlin.reflect.KClass
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import kotlinx.coroutines.flow.Flow

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-wrapping")
class ProfileDao_Impl(
    __db: RoomDatabase,
) : ProfileDao() {
  /**
   * Database whose connections every query, flow and transaction in this class runs on.
   */
  private val __db: RoomDatabase

  /**
   * Backs insertAll; its INSERT OR REPLACE makes a profile whose id already exists overwrite the
   * old row instead of failing.
   */
  private val __insertAdapterOfProfileDB: EntityInsertAdapter<ProfileDB>

  /**
   * Backs upsert: it tries the plain INSERT first and, on a primary key conflict, runs the UPDATE
   * keyed by id instead.
   */
  private val __upsertAdapterOfProfileDB: EntityUpsertAdapter<ProfileDB>

  /**
   * One converter instance is shared by every bind and read path here, so the type column is
   * written and parsed the same way everywhere.
   */
  private val __typeConverter: ProfileTypeConverter = ProfileTypeConverter()

  init {
    this.__db = __db
    this.__insertAdapterOfProfileDB = object : EntityInsertAdapter<ProfileDB>() {
      // The placeholders follow the same column order as bind indexes 1 to 7 below; changing one
      // without the other would store values in the wrong columns.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ProfileDB` (`id`,`accountId`,`imageId`,`token`,`name`,`personalizationId`,`type`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProfileDB) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.accountId)
        statement.bindText(3, entity.imageId)
        statement.bindText(4, entity.token)
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.personalizationId)
        // Stores the enum name, e.g. a DEFAULT type becomes the text DEFAULT, which is what
        // getDefault's WHERE clause matches.
        statement.bindText(7, __typeConverter.toName(entity.type))
      }
    }
    this.__upsertAdapterOfProfileDB = EntityUpsertAdapter<ProfileDB>(
        object : EntityInsertAdapter<ProfileDB>() {
          // Unlike the insertAll adapter, this has no OR REPLACE, so a duplicate id raises the
          // constraint error that switches the upsert to the UPDATE below.
          protected override fun createQuery(): String = "INSERT INTO `ProfileDB` (`id`,`accountId`,`imageId`,`token`,`name`,`personalizationId`,`type`) VALUES (?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: ProfileDB) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.accountId)
            statement.bindText(3, entity.imageId)
            statement.bindText(4, entity.token)
            statement.bindText(5, entity.name)
            statement.bindText(6, entity.personalizationId)
            statement.bindText(7, __typeConverter.toName(entity.type))
          }
        },
        object : EntityDeleteOrUpdateAdapter<ProfileDB>() {
          // The id appears twice: the SET assigns it and the WHERE finds the row, and both take
          // the same value, so the key never changes.
          protected override fun createQuery(): String = "UPDATE `ProfileDB` SET `id` = ?,`accountId` = ?,`imageId` = ?,`token` = ?,`name` = ?,`personalizationId` = ?,`type` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: ProfileDB) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.accountId)
            statement.bindText(3, entity.imageId)
            statement.bindText(4, entity.token)
            statement.bindText(5, entity.name)
            statement.bindText(6, entity.personalizationId)
            statement.bindText(7, __typeConverter.toName(entity.type))
            // Index 8 fills the WHERE placeholder, the eighth ? in the UPDATE.
            statement.bindText(8, entity.id)
          }
        },
    )
  }

  public override fun getAll(): Flow<List<ProfileDB>> {
    val _sql: String = "SELECT * FROM ProfileDB"
    // false means the query runs outside a transaction; listing ProfileDB makes the flow re-query
    // whenever that table is invalidated by a write.
    return createFlow(__db, false, arrayOf("ProfileDB"), {
        _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each column index is looked up once before stepping, and the lookup throws if the result
        // set lacks that column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfImageId: Int = getColumnIndexOrThrow(_stmt, "imageId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt,
            "personalizationId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<ProfileDB> = mutableListOf<ProfileDB>()
        // Each step advances one row, so an empty table yields an empty list rather than null.
        while (_stmt.step()) {
          val _item: ProfileDB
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
          val _tmpType: ProfileType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          // fromName throws if the stored text is not a ProfileType constant name, which fails the
          // whole query.
          _tmpType = __typeConverter.fromName(_tmp)
          _item = ProfileDB(_tmpId,_tmpAccountId,_tmpImageId,_tmpToken,_tmpName,_tmpPersonalizationId,_tmpType)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when mapping a row throws.
        _stmt.close()
      }
    })
  }

  public override suspend fun deleteAll(): Int {
    val _sql: String = "DELETE FROM ProfileDB"
    // The flags mark this as a write (not read-only) run inside a transaction.
    return performSuspending(__db, false, true, { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        // Returns the number of rows the DELETE removed, e.g. 3 for a table that held three
        // profiles.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Every profile in the list is inserted in one transaction; an empty list writes nothing.
   */
  public override suspend fun insertAll(profiles: List<ProfileDB>): Unit = performSuspending(__db, false, true, { _connection: SQLiteConnection ->
    __insertAdapterOfProfileDB.insert(_connection, profiles)
  })

  // Runs the base implementation inside a single transaction.
  public override suspend fun deleteAllAndInsertAllAgain(profiles: List<ProfileDB>): Unit {
    // The inherited body calls deleteAll and insertAll, which run inside this outer transaction,
    // so they commit or roll back together.
    performInTransactionSuspending(__db, {
      super@ProfileDao_Impl.deleteAllAndInsertAllAgain(profiles)
    })
  }

  /**
   * Runs as a write in its own transaction; the adapter chooses insert or update per row.
   */
  public override suspend fun upsert(profile: ProfileDB): Unit = performSuspending(__db, false, true, { _connection: SQLiteConnection ->
    __upsertAdapterOfProfileDB.upsert(_connection, profile)
  })

  public override suspend fun getDefault(): ProfileDB? {
    val _sql: String = "SELECT * FROM ProfileDB WHERE type = 'DEFAULT'"
    // Read-only and outside a transaction, since this query only selects.
    return performSuspending(__db, true, false, { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfImageId: Int = getColumnIndexOrThrow(_stmt, "imageId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt,
            "personalizationId")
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
          val _tmpType: ProfileType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __typeConverter.fromName(_tmp)
          _result = ProfileDB(_tmpId,_tmpAccountId,_tmpImageId,_tmpToken,_tmpName,_tmpPersonalizationId,_tmpType)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun deleteById(id: String): Int {
    val _sql: String = "DELETE FROM ProfileDB WHERE id = ?"
    return performSuspending(__db, false, true, { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Index 1 fills the single ? in the DELETE.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
        // Because id is the primary key, this is 1 when the row existed and 0 otherwise.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Emits null while no row has the id, then a ProfileDB once one is inserted, and re-emits after
   * each later write to the table.
   */
  public override fun observeById(id: String): Flow<ProfileDB?> {
    // With a non-null text argument, IS matches the same rows as =.
    val _sql: String = "SELECT * FROM ProfileDB WHERE id IS (?)"
    return createFlow(__db, false, arrayOf("ProfileDB"), {
        _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
        val _columnIndexOfImageId: Int = getColumnIndexOrThrow(_stmt, "imageId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPersonalizationId: Int = getColumnIndexOrThrow(_stmt,
            "personalizationId")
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
          val _tmpType: ProfileType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __typeConverter.fromName(_tmp)
          _result = ProfileDB(_tmpId,_tmpAccountId,_tmpImageId,_tmpToken,_tmpName,_tmpPersonalizationId,_tmpType)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * getRequiredConverters lists none, since __typeConverter is created in this class rather than
   * passed in from the database.
   */
  public companion object {
    public fun empty(): List<ProfileDB> = emptyList()

    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
