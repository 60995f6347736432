/*
 * Implements the favorites repository by handing each call straight to the GraphQL data source. It
 * unwraps the Rrn to its raw value as the id. For the latest-favorites list it also supplies the
 * configured image sizes and a fixed page limit.
 */
package de.elletec.plus.functionality.audiobooks.favorites.repository

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.AudiobookFavoriteResponse
import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.functionality.audiobooks.entities.FavoritedAudiobook
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobooksGraphQlDataSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

internal class AudiobooksFavoritesRepositoryImpl @Inject constructor(
    private val imageSizes: AudiobookImageSizes,
    private val datasource: AudiobooksGraphQlDataSource
) : AudiobooksFavoritesRepository {

    override fun observeIsFavorite(rrn: Rrn) =
        datasource.getFavorite(id = rrn.value)

    /**
     * Both hero-teaser and teaser image sizes are passed so the returned items carry images at
     * those pixel sizes; at most FAVORITES_PAGE_LIMIT items are requested, and skipCache is
     * forwarded unchanged.
     */
    override fun observeLatestFavorites(skipCache: Boolean): Flow<LoadEvent<List<FavoritedAudiobook>>> =
        datasource.latestFavorited(
            heroTeaserImageSizePx = imageSizes.heroTeaser,
            teaserImageSizePx = imageSizes.teaser,
            limit = FAVORITES_PAGE_LIMIT,
            skipCache = skipCache,
        )

    override fun addFavorite(rrn: Rrn): Flow<LoadEvent<AudiobookFavoriteResponse>> =
        datasource.addFavorite(id = rrn.value)

    override fun removeFavorite(rrn: Rrn): Flow<LoadEvent<AudiobookFavoriteResponse>> =
        datasource.removeFavorite(id = rrn.value)

    private companion object {
        // Upper bound on favorites fetched per request; anything beyond the 50 most recent is not
        // requested.
        const val FAVORITES_PAGE_LIMIT = 50
    }
}
