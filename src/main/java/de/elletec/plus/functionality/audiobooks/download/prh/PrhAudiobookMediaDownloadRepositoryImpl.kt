/*
 * Turns a PRH audiobook into a stream of download states. When the Widevine license or the DASH
 * URL is missing, it stops early with a single Error. Otherwise it starts the data source
 * download, reports an error code for each failing player event, and then translates the event
 * through PrhDownloadStateMapper. Saving an offline audiobook only passes its rrn on to the data
 * source.
 */
package de.elletec.plus.functionality.audiobooks.download.prh

import de.elletec.plus.functionality.audiobooks.download.prh.mapper.PrhDownloadStateMapper
import de.elletec.plus.functionality.audiobooks.download.prh.mapper.toErrorCode
import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflinePrhAudiobook
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class PrhAudiobookMediaDownloadRepositoryImpl @Inject constructor(
    private val mapper: PrhDownloadStateMapper,
    private val dataSource: PrhAudiobookMediaDownloadDataSource,
    private val logger: Logger,
    private val sendErrorLogUseCase: SendErrorLogUseCase
) : PrhAudiobookMediaDownloadRepository {

    override suspend fun saveOfflineAudiobook(offlinePrhAudiobook: OfflinePrhAudiobook) {
        dataSource.updateOfflineVideo(offlinePrhAudiobook.rrn)
    }

    override fun observeDownload(prhAudiobook: PrhAudiobook): Flow<DownloadState> {
        // A missing input only logs a warning and returns a flow that emits Error once and
        // completes. No download starts, and nothing is sent to sendErrorLogUseCase.
        if (prhAudiobook.widevineDownloadLicense == null) {
            logger.w(TAG, "Cannot download because widevineDownloadLicense is missing in audiobook ${prhAudiobook.id}.")
            return flowOf(DownloadState.Error)
        }
        if (prhAudiobook.dashDownloadUrl == null) {
            logger.w(TAG, "Cannot download because dashDownloadUrl is missing in audiobook ${prhAudiobook.id}.")
            return flowOf(DownloadState.Error)
        }

        // Both values were checked for null above, so the !! assertions hold here.
        val downloadEvents = dataSource.download(prhAudiobook.id, prhAudiobook.widevineDownloadLicense!!.url, prhAudiobook.dashDownloadUrl!!)
        return downloadEvents.map {
            // Report download failures before mapping the event to a download state
            val error = toErrorCode(it)
            // toErrorCode returns null for None and for progress events in non-failing states, so
            // only failures are reported. For example, a Data event in DOWNLOADING is mapped
            // without being logged.
            if (error != null) {
                sendErrorLogUseCase(error)
            }
            mapper.mapEvent(it)
        }
    }

    companion object {
        private val TAG: String = PrhAudiobookMediaDownloadRepositoryImpl::class.java.simpleName
    }
}
