/*
 * Observes redeemed audiobooks with the injected image sizes and maps each load event. Success
 * payloads are narrowed to their audiobooks list.
 */
package de.elletec.plus.interactor.usecases.audiobooks

import javax.inject.Inject

import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.interactor.repositories.audiobook.RedeemedAudiobooksRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.map

class GetRedeemedAudiobookUseCase @Inject constructor(
    private val redeemedRepository: RedeemedAudiobooksRepository,
    private val imageSizes: AudiobookImageSizes,
) {
    fun getRedeemedAudiobooks() =
        redeemedRepository
            .observeRedeemedAudiobooks(imageSizes)
            .map { loadEvent ->
                when (loadEvent) {
                    is LoadEvent.Error -> loadEvent
                    // Only Success changes shape: its payload is replaced by data.audiobooks.
                    // Loading and Error are emitted as they came.
                    LoadEvent.Loading -> LoadEvent.Loading
                    is LoadEvent.Success -> LoadEvent.Success(loadEvent.data.audiobooks)
                }
            }
}
