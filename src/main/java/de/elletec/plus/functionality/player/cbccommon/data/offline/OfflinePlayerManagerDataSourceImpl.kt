/*
 * Bridges the offline player library to the app's download entities. At construction it registers
 * a callback that resolves download URLs to local podcast ids. It then turns the library's
 * filtered download flow into one shared stream of PlayerDownloadEvent values, classifying errors
 * and finished-but-unplayable downloads. The remaining methods forward start, cancel, pause and
 * list calls to PlayerOfflineApi and reuse the same metadata mapping.
 */
package de.elletec.plus.functionality.player.cbccommon.data.offline

import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.offline.PlayerOfflineApi
import de.cyletra.vp2gen.offline.model.PlayerOfflineContent
import de.cyletra.vp2gen.offline.model.PlayerOfflineDownload
import de.cyletra.vp2gen.offline.model.PlayerOfflineRRNCallback
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.offlinevideos.PlayerDownloadEvent
import de.elletec.plus.entities.offlinevideos.PlayerDownloadState
import de.elletec.plus.entities.offlinevideos.PlayerOfflineVideoMetadata
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.interactor.datasources.LocalPodcastOfflineDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class OfflinePlayerManagerDataSourceImpl @Inject constructor(
    downloadListFilter: DownloadListFilter,
    private val playerOfflineApi: PlayerOfflineApi,
    private val localPodcastOfflineDataSource: LocalPodcastOfflineDataSource,
    private val logger: Logger,
) : OfflinePlayerManagerDataSource {
    init {
        // This runs in init, before the scope and event flow below are initialised, so the
        // callback is registered before the download flow is collected; it answers null when no
        // local podcast matches the URL.
        playerOfflineApi.setRRNCallback(object : PlayerOfflineRRNCallback {
            override suspend fun getRrnForDownloadUrl(url: String): String? =
                localPodcastOfflineDataSource.findPodcastByUrl(url)?.id
        })
    }

    /**
     * SupervisorJob stops one failing child from cancelling the scope that backs the shared event
     * flow.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Each download becomes one event: no error yields Data, otherwise the error subtype picks the
     * event, and only the license error keeps the metadata. Eagerly starts collecting at
     * construction, and with replay = 0 subscribers see only events emitted after they subscribe.
     */
    private val downloadEvents = downloadListFilter
        .filterLists(playerOfflineApi.getDownloadsFlow())
        .map { download ->
            when (val cbcError = download.error) {
                null -> PlayerDownloadEvent.Data(download.toPlayerOfflineVideoMetadata())
                is PlayerCoreError.OfflineError.GenericOfflineError -> PlayerDownloadEvent.Error.PrepareFailed
                is PlayerCoreError.OfflineError.InsufficientSpaceError -> PlayerDownloadEvent.Error.InsufficientSpace
                is PlayerCoreError.OfflineError.OfflineLicenseError -> PlayerDownloadEvent.Error.LicenseFetchFailed(
                    download.toPlayerOfflineVideoMetadata()
                )
            }
        }
        .map { it.markLicenseFailure() }
        .shareIn(scope, SharingStarted.Eagerly, replay = 0)

    override suspend fun startDownload(rrn: Rrn, downloadManifest: Manifest) {
        playerOfflineApi.addDownload(PlayerOfflineContent(rrn.value, downloadManifest))
    }

    override fun downloadEvents(): SharedFlow<PlayerDownloadEvent> {
        return downloadEvents
    }

    override suspend fun cancelDownload(rrn: Rrn) {
        // Failures are logged and swallowed, so callers get no sign that removal failed.
        try {
            playerOfflineApi.removeDownload(rrn.value)
        } catch (ex: Exception) {
            logger.leaveBreadcrumb("Error while removing download for RRN: ${rrn.value}")
            logger.e(msg = "Error while removing download for RRN: ${rrn.value}", throwable = ex)
        }
    }

    /**
     * These results skip markLicenseFailure, so a finished but unplayable download shows as DONE
     * with isPlayable false.
     */
    override suspend fun refreshDownloads(): List<PlayerOfflineVideoMetadata> {
        return playerOfflineApi.listDownloads().map {
            it.toPlayerOfflineVideoMetadata()
        }
    }

    override fun pauseDownloads() {
        playerOfflineApi.pauseDownloads()
    }


    /**
     * Turns a Data event with state DONE and isPlayable false into LicenseFetchFailed; errors and
     * unfinished downloads pass through unchanged.
     */
    private fun PlayerDownloadEvent.markLicenseFailure(): PlayerDownloadEvent {
        if (this is PlayerDownloadEvent.Data) {
            val offlineVideoState = this.playerOfflineVideo.progressPlayer
            if (offlineVideoState.downloadState == PlayerDownloadState.DONE && !this.playerOfflineVideo.isPlayable) {
                return PlayerDownloadEvent.Error.LicenseFetchFailed(this.playerOfflineVideo)
            }
        }
        return this
    }

    private fun PlayerOfflineDownload.toPlayerOfflineVideoMetadata() =
        PlayerOfflineVideoMetadata(
            id = this.id,
            progressPlayer = this.progress.toProgressState(),
            isPlayable = this.isPlayable,
        )
}
