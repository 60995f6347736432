/*
 * Declares the continue-listening rows of the audiobook feed, built with the given image sizes. A
 * successful load may still carry a null list.
 */
package de.elletec.plus.interactor.repositories.audiobook

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFeed
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface AudiobooksContinueListeningRepository {
    fun observeContinueListening(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<List<AudiobooksFeed.AudiobookContinueListeningTeaserRow>?>>
}
