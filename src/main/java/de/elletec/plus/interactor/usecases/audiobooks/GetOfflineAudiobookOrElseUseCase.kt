package de.elletec.plus.interactor.usecases.audiobooks

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Serves an audiobook from offline storage where it may be, else the flow of [block].
 */
interface GetOfflineAudiobookOrElseUseCase {
    operator fun invoke(
        rrn: Rrn,
        includeListenProgress: Boolean = true,
        block: () -> Flow<LoadEvent<AudiobookResponse<Audiobook>>>,
    ): Flow<LoadEvent<AudiobookResponse<Audiobook>>>
}
