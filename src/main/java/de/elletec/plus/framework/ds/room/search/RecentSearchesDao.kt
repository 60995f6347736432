/*
 * Declares the Room queries for recent searches, all keyed by profileId; the read query orders by
 * createdAt descending, so callers get the newest rows first.
 */
package de.elletec.plus.framework.ds.room.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RecentSearchesDao {
    @Transaction
    @Query("DELETE FROM RecentSearchesDB WHERE RecentSearchesDB.profileId IS (:profileId)")
    abstract fun deleteRecentSearchEntriesForProfile(profileId: String)

    @Transaction
    @Query(
        "DELETE FROM RecentSearchesDB WHERE RecentSearchesDB.contentId IS (:contentId) AND RecentSearchesDB.profileId IS (:profileId)"
    )
    /**
     * Returns the number of rows removed, which callers use to tell a hit from a miss.
     */
    abstract fun deleteSingleRecentSearch(contentId: String, profileId: String): Int

    @Query("SELECT * FROM RecentSearchesDB WHERE RecentSearchesDB.profileId IS (:profileId) ORDER BY RecentSearchesDB.createdAt DESC")
    abstract fun getRecentSearches(profileId: String): Flow<List<RecentSearchesDB>>

    /**
     * REPLACE overwrites an existing row that clashes on a unique key instead of failing the
     * insert.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRecentSearch(recentSearchesDB: RecentSearchesDB)
}
