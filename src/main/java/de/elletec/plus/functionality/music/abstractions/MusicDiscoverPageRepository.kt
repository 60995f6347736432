package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.functionality.music.entities.PagedOffsetMusicEntity
import de.elletec.plus.functionality.music.entities.RecentlyPlayed
import de.elletec.plus.functionality.music.entities.Recommendations
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Provides data for the music discover page.
 */
interface MusicDiscoverPageRepository {

    /**
     * Fetches the Discover page feed.
     */
    fun fetchDiscoverPageFeed(): Flow<LoadEvent<List<RecentlyPlayed>>>

    /**
     * Fetches the Discover page header.
     */
    fun fetchDiscoverPageHeader(): Flow<LoadEvent<Recommendations>>

    /**
     * Fetches the Discover page.
     *
     * @param musicPageId The ID of the music page.
     * @param limit The maximum number of items to fetch.
     * @param offset The offset from which to start fetching items.
     */
    fun fetchDiscoverPage(musicPageId: String, limit: Int, offset: Int): Flow<LoadEvent<PagedOffsetMusicEntity<MusicPage>?>>
}
