/*
 * Declares the blocking reads and writes on OfflineFormatDataDB rows that
 * OfflineFormatDataDao_Impl carries out.
 */
package de.elletec.plus.framework.ds.room.offlinevideo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OfflineFormatDataDao {

    /**
     * With REPLACE, a row with the same formatId, accountId and personalizationId is overwritten
     * instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(seriesData: OfflineFormatDataDB)

    /**
     * Matches only two of the three key columns, so the rows for every accountId with this pair
     * are removed.
     */
    @Query("DELETE FROM OfflineFormatDataDB WHERE personalizationId = :personalizationId AND formatId = :formatId")
    fun deleteByPersonalizationIdAndFormatId(personalizationId: String, formatId: String)

    @Query("SELECT * from OfflineFormatDataDB")
    fun getAll(): List<OfflineFormatDataDB>

    @Query("SELECT * from OfflineFormatDataDB WHERE personalizationId = :personalizationId")
    fun getByPersonalizationId(personalizationId: String): List<OfflineFormatDataDB>
}
