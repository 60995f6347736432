package de.elletec.plus.functionality.shared.audiobooks.graphql.api

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFetchPolicy
import kotlinx.coroutines.flow.Flow

/**
 * Every method returns Flow<*>, so the emitted type is not checked at compile time; callers must
 * cast to what the implementation emits.
 */
interface AudiobooksGraphQlDataSource {
    fun addFavorite(id: String): Flow<*>

    fun getRedeemedAudiobooks(audiobookImageSizes: AudiobookImageSizes): Flow<*>

    fun redeemAudiobook(
        id: String,
    ): Flow<*>

    /**
     * Paged by offset and take; the hero and regular teaser sizes are requested separately.
     */
    fun getAudiobooksFeed(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        offset: Int,
        take: Int,
    ): Flow<*>

    fun removeFavorite(id: String): Flow<*>

    fun latestFavorited(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        limit: Int,
    ): Flow<*>

    fun getAudiobooksContinueListeningTeaserRows(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
    ): Flow<*>

    fun getFavorite(
        id: String,
    ): Flow<*>

    /**
     * Same parameters as getAudiobookFullscreen and getAudiobookPlayer: each takes four image
     * sizes and an explicit fetch policy.
     */
    fun getDeezerAudiobook(
        id: String,
        httpFetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ): Flow<*>

    fun getAudiobookAccountBalance(): Flow<*>

    fun getPrhAudiobook(
        id: String,
        httpFetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ): Flow<*>

    fun getPrhAudiobookForDownload(
        id: String,
        httpFetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ): Flow<*>
}
