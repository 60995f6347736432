/*
 * Declares a stream of the redeemed audiobooks, loaded with the given set of image sizes.
 */
package de.elletec.plus.interactor.repositories.audiobook

import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.functionality.audiobooks.entities.RedeemedAudiobooks
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface RedeemedAudiobooksRepository {
    fun observeRedeemedAudiobooks(
        audiobookImageSizes: AudiobookImageSizes,
    ): Flow<LoadEvent<RedeemedAudiobooks>>
}
