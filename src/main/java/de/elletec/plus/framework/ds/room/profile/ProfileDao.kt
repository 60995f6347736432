/*
 * Declares the Room queries for profile rows, with bodies supplied by ProfileDao_Impl. getAll and
 * observeById return flows that re-emit after the ProfileDB table changes, while the suspend calls
 * read, replace, upsert or delete rows once. deleteAllAndInsertAllAgain combines deleteAll and
 * insertAll in one transaction.
 */
package de.elletec.plus.framework.ds.room.profile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProfileDao {

    @Query("SELECT * FROM ProfileDB")
    abstract fun getAll(): Flow<List<ProfileDB>>

    @Query("DELETE FROM ProfileDB")
    abstract suspend fun deleteAll(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(profiles: List<ProfileDB>)

    /**
     * Clearing first leaves the table holding exactly the given list; inside the transaction, a
     * failing insert also undoes the delete.
     */
    @Transaction()
    open suspend fun deleteAllAndInsertAllAgain(profiles: List<ProfileDB>) {
        deleteAll()
        insertAll(profiles)
    }

    @Upsert
    abstract suspend fun upsert(profile: ProfileDB)

    /**
     * Compares against the stored enum name text; if several rows have type DEFAULT, the
     * implementation returns only the first row stepped.
     */
    @Query("SELECT * FROM ProfileDB WHERE type = 'DEFAULT'")
    abstract suspend fun getDefault(): ProfileDB?

    @Query("DELETE FROM ProfileDB WHERE id = :id")
    abstract suspend fun deleteById(id: String): Int

    @Query("SELECT * FROM ProfileDB WHERE id IS (:id)")
    abstract fun observeById(id: String): Flow<ProfileDB?>
}
