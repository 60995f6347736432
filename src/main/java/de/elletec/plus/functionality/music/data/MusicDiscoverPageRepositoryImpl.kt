/*
 * Builds the discover page from two backends: the page body comes from the music GraphQL data
 * source, while the feed and header come from the Deezer data source. Each method returns its
 * source's stream directly, so the three calls are independent and need no order.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.abstractions.MusicDiscoverPageRepository
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource

import javax.inject.Singleton
import javax.inject.Inject

/**
 * Default implementation of the [MusicDiscoverPageRepository].
 *
 * Powered by the [musicDataSource] as an API client.
 */
@Singleton
internal class MusicDiscoverPageRepositoryImpl @Inject constructor(
    private val musicDataSource: MusicGraphQlDataSource,
    private val deezerDataSource: DeezerGraphQlDataSource
) : MusicDiscoverPageRepository {

    /**
     * The page id, limit and offset are forwarded as given, so stepping through the page is the
     * caller's job.
     */
    override fun fetchDiscoverPage(
        musicPageId: String,
        limit: Int,
        offset: Int
    ) = musicDataSource.observeMusicPage(
        musicPageId = musicPageId, limit = limit, offset = offset
    )

    /**
     * The feed is the recently played list and the header the recommendations; neither takes
     * arguments.
     */
    override fun fetchDiscoverPageFeed() = deezerDataSource.getRecentlyPlayed()
    override fun fetchDiscoverPageHeader() = deezerDataSource.getMusicRecommendations()

}
