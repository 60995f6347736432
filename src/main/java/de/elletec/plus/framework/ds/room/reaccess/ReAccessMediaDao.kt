/*
 * Room DAO for saved playback rows, filtered by profile. Each query compares with IS rather than
 * =, so passing null matches rows whose profileId is NULL instead of matching nothing.
 */
package de.elletec.plus.framework.ds.room.reaccess

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface ReAccessMediaDao {
    @Query("SELECT * FROM ReAccessMediaDB WHERE profileId IS :profileId")
    fun observeMedia(profileId: String?): Flow<List<ReAccessMediaDB>>

    /**
     * On a primary-key clash, REPLACE deletes the old row and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(reAccessData: ReAccessMediaDB)

    @Query(value = "DELETE FROM ReAccessMediaDB WHERE profileId IS :profileId")
    fun deleteByProfile(profileId: String?)

    /**
     * Returns true when at least one row for the profile exists.
     */
    @Query(value = "SELECT EXISTS(SELECT * FROM ReAccessMediaDB WHERE profileId IS :profileId)")
    fun exists(profileId: String?): Boolean
}
