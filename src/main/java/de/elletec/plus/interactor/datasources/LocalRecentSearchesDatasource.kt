/*
 * Declares per-profile recent-search storage. It can insert, delete one entry, clear all entries,
 * and stream a profile's list.
 */
package de.elletec.plus.interactor.datasources

import de.elletec.plus.entities.search.RecentSearchInfo
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface LocalRecentSearchesDatasource {
    /**
     * Returns a flow of a result event, while the bulk delete below simply suspends.
     */
    fun deleteSingleRecentSearchEntryForProfile(profileId: String, rrn: String): Flow<LoadEvent.Result<Unit>>
    suspend fun insertRecentSearch(contentId: String, profileId: String)
    suspend fun deleteRecentSearchEntriesForProfile(profileId: String)
    fun getAllRecentSearchesForProfile(profileId: String): Flow<List<RecentSearchInfo>>
}
