package de.elletec.plus.functionality.music.abstractions

import kotlinx.coroutines.flow.Flow

/**
 * Provides data for the music discover page.
 */
interface MusicDiscoverPageRepository {

    /**
     * Fetches the Discover page feed.
     */
    fun fetchDiscoverPageFeed(): Flow<*>

    /**
     * Fetches the Discover page header.
     */
    fun fetchDiscoverPageHeader(): Flow<*>

    /**
     * Fetches the Discover page.
     *
     * @param musicPageId The ID of the music page.
     * @param limit The maximum number of items to fetch.
     * @param offset The offset from which to start fetching items.
     */
    fun fetchDiscoverPage(musicPageId: String, limit: Int, offset: Int): Flow<*>
}
