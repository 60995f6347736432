/*
 * Declares access to audiobooks from this source. Callers can load or refresh one title with image
 * sizes, observe an account balance that may be null, and observe redeeming a title by id. Load
 * results arrive as flows of load events wrapped in AudiobookResponse.
 */
package de.elletec.plus.interactor.repositories.audiobook

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.AudiobookAccountBalance
import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import de.elletec.plus.functionality.audiobooks.entities.RedeemAudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFetchPolicy
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * This file-private default of 100 by 100 pixels applies to each size that getAudiobook's callers
 * leave out.
 */
private val defaultImageSize = ImageSizePx(100, 100)

interface PrhAudiobooksRepository {
    // Yields the general Audiobook type, whereas refreshAudiobook yields PrhAudiobook.
    fun getAudiobook(
        id: String,
        fetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx = defaultImageSize,
        teaserImageSizePx: ImageSizePx = defaultImageSize,
        detailImageSizePx: ImageSizePx = defaultImageSize,
        fullscreenPlayerImageSizePx: ImageSizePx = defaultImageSize,
    ): Flow<LoadEvent<AudiobookResponse<Audiobook>>>

    // A successful event may still carry a null balance, so collectors must handle that case.
    fun observeAudiobooks(): Flow<LoadEvent<AudiobookAccountBalance?>>

    // Each call observes the redeem response for one audiobook id.
    fun observeAudiobook(id: String): Flow<LoadEvent<RedeemAudiobookResponse>>

    // Unlike getAudiobook, refresh takes every size explicitly with no defaults.
    fun refreshAudiobook(
        id: String,
        fetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<AudiobookResponse<PrhAudiobook>>>
}
