/*
 * Declares GraphQL-backed audiobook operations: favoriting, redeeming, feed and continue-listening
 * rows, account balance, and detail lookups for two audiobook types. Every call returns a Flow of
 * LoadEvent, so callers collect it to follow loading and get the result. Image dimensions are
 * passed as ImageSizePx per placement, or as one AudiobookImageSizes bundle.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookAccountBalance
import de.elletec.plus.functionality.audiobooks.entities.AudiobookFavoriteResponse
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFeed
import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook
import de.elletec.plus.functionality.audiobooks.entities.FavoritedAudiobook
import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import de.elletec.plus.functionality.audiobooks.entities.RedeemAudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.RedeemedAudiobooks
import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFetchPolicy
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface AudiobooksGraphQlDataSource {
    /**
     * Uses the same string id and AudiobookFavoriteResponse result type as removeFavorite.
     */
    fun addFavorite(id: String): Flow<LoadEvent<AudiobookFavoriteResponse>>

    /**
     * This is the only method that takes a single AudiobookImageSizes bundle instead of separate
     * ImageSizePx arguments.
     */
    fun getRedeemedAudiobooks(audiobookImageSizes: AudiobookImageSizes): Flow<LoadEvent<RedeemedAudiobooks>>

    fun redeemAudiobook(
        id: String,
    ): Flow<LoadEvent<RedeemAudiobookResponse>>

    /**
     * offset and take select a window of the feed. The feed arrives wrapped in AudiobookResponse.
     */
    fun getAudiobooksFeed(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        offset: Int,
        take: Int,
    ): Flow<LoadEvent<AudiobookResponse<AudiobooksFeed>>>

    fun removeFavorite(id: String): Flow<LoadEvent<AudiobookFavoriteResponse>>

    /**
     * Besides the AudiobooksFetchPolicy taken by the three detail lookups, skipCache is the only
     * cache switch in this interface.
     */
    fun latestFavorited(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        limit: Int,
        skipCache: Boolean,
    ): Flow<LoadEvent<List<FavoritedAudiobook>>>

    /**
     * Both the list and its elements' container are nullable, so a successful load may carry null
     * instead of an empty list.
     */
    fun getAudiobooksContinueListeningTeaserRows(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<List<AudiobooksFeed.AudiobookContinueListeningTeaserRow>?>>

    /**
     * Returns the Favorite type nested in Audiobook for the given id.
     */
    fun getFavorite(
        id: String,
    ): Flow<LoadEvent<Audiobook.Favorite>>

    fun getDeezerAudiobook(
        id: String,
        httpFetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<AudiobookResponse<DeezerAudiobook>>>

    /**
     * Takes no arguments, and a loaded event may still carry a null balance.
     */
    fun getAudiobookAccountBalance(): Flow<LoadEvent<AudiobookAccountBalance?>>

    /**
     * Needs four separate image sizes, one per placement, plus a fetch policy, just like
     * getDeezerAudiobook.
     */
    fun getPrhAudiobook(
        id: String,
        httpFetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<AudiobookResponse<PrhAudiobook>>>

    /**
     * Its parameters and result type match getPrhAudiobook exactly, so the two differ only in the
     * implementation behind this interface.
     */
    fun getPrhAudiobookForDownload(
        id: String,
        httpFetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<AudiobookResponse<PrhAudiobook>>>
}
