/*
 * Keeps the selected profile record with blocking, non-suspend calls. replace clears the
 * SelectedProfileDB table and inserts the given row in one transaction, leaving that row as its
 * only entry.
 */
package de.elletec.plus.framework.ds.room.profile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SelectedProfileDao {
    @Query("DELETE FROM SelectedProfileDB")
    abstract fun deleteAll(): Int

    /**
     * ABORT makes a row with an existing nonzero id fail; replace avoids this by clearing the
     * table first.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insert(selectedProfileDB: SelectedProfileDB)

    @Transaction()
    open fun replace(selectedProfileDB: SelectedProfileDB) {
        deleteAll()
        insert(selectedProfileDB)
    }

    @Query("SELECT * FROM SelectedProfileDB")
    abstract fun observe(): Flow<ProfileDB?>
}
