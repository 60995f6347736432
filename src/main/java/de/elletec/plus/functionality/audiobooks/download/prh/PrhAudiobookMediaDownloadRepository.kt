/*
 * Contract for observing an audiobook's download state as a flow and for saving its offline
 * record, the latter a suspend call that must run in a coroutine.
 */
package de.elletec.plus.functionality.audiobooks.download.prh

import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflinePrhAudiobook
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.Flow

interface PrhAudiobookMediaDownloadRepository {
    fun observeDownload(prhAudiobook: PrhAudiobook): Flow<DownloadState>

    suspend fun saveOfflineAudiobook(offlinePrhAudiobook: OfflinePrhAudiobook)
}
