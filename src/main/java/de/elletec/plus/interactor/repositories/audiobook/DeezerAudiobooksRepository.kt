/*
 * Declares loading one audiobook by id under a fetch policy. Four image sizes can be passed, and
 * each falls back to a file-level default.
 */
package de.elletec.plus.interactor.repositories.audiobook

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFetchPolicy
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * The value is private to this file, so it serves as the default for all four size parameters
 * below but cannot be read from outside.
 */
private val defaultImageSize = ImageSizePx(100, 100)

interface DeezerAudiobooksRepository {
    fun getAudiobook(
        id: String,
        fetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx = defaultImageSize,
        teaserImageSizePx: ImageSizePx = defaultImageSize,
        detailImageSizePx: ImageSizePx = defaultImageSize,
        fullscreenPlayerImageSizePx: ImageSizePx = defaultImageSize,
    ): Flow<LoadEvent<AudiobookResponse<Audiobook>>>
}
