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
    fun getAudiobook(id: String): Flow<*>

    fun getAudiobookImages(audiobookImageSizes: AudiobookImageSizes): Flow<*>

    fun getAudiobookDetails(
        id: String,
    ): Flow<*>

    /**
     * Paged by offset and take; the hero and regular teaser sizes are requested separately.
     */
    fun getAudiobookList(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        offset: Int,
        take: Int,
    ): Flow<*>

    fun getAudiobookTeaser(id: String): Flow<*>

    fun getAudiobookTeasers(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        limit: Int,
    ): Flow<*>

    fun getAudiobookHome(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
    ): Flow<*>

    fun getAudiobookPlayback(
        id: String,
    ): Flow<*>

    /**
     * Same parameters as getAudiobookFullscreen and getAudiobookPlayer: each takes four image
     * sizes and an explicit fetch policy.
     */
    fun getAudiobookDetailPage(
        id: String,
        httpFetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ): Flow<*>

    fun getAudiobookCategories(): Flow<*>

    fun getAudiobookFullscreen(
        id: String,
        httpFetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ): Flow<*>

    fun getAudiobookPlayer(
        id: String,
        httpFetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ): Flow<*>
}
