/*
 * Reduces the audiobook's download state to a flow that is true only while the state equals
 * Finished; the pending, removing and downloadable states all yield false.
 */
package de.elletec.plus.functionality.audiobooks.download.usecase

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

@Singleton
class IsAudiobookDownloadedUseCase @Inject constructor(
    private val getAudiobookDownloadStateUseCase: GetAudiobookDownloadStateUseCase,
) {
    operator fun invoke(audiobookRrn: Rrn): Flow<Boolean> =
        getAudiobookDownloadStateUseCase(audiobookRrn)
            .map { it == DownloadState.Finished }
}
