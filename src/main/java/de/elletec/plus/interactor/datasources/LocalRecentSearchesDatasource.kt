package de.elletec.plus.interactor.datasources

import kotlinx.coroutines.flow.Flow

/**
 * Every operation takes a profile id, so searches are kept per profile.
 */
interface LocalRecentSearchesDatasource {
    suspend fun deleteSearch(id: String, profileId: String)
    suspend fun deleteAllSearches(profileId: String)
    fun observeRecentSearches(profileId: String): Flow<List<*>>
    fun observeSearch(profileId: String, rrn: String): Flow<*>
}
