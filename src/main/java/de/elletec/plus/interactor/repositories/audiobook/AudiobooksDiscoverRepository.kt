/*
 * Declares paging through the audiobook discover feed. Offset and take select the page, for
 * example offset 20 with take 10, and image sizes shape the teasers.
 */
package de.elletec.plus.interactor.repositories.audiobook

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFeed
import kotlinx.coroutines.flow.Flow

interface AudiobooksDiscoverRepository {
    fun observeDiscoverPage(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        offset: Int,
        take: Int,
    ): Flow<LoadEvent<AudiobookResponse<AudiobooksFeed>>>
}
