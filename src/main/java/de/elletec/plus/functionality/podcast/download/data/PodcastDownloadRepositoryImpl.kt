/*
 * Starts and tracks progressive downloads of podcast audio through the offline player manager.
 * observeDownloadProgress starts a download and feeds one channel flow from two sources. Player
 * download events for the requested id are mapped to DownloadState. A once-a-second poll of
 * refreshDownloads supplies the Downloading percentages. Error events are logged and reported as
 * Error. isDownloaded keeps an in-memory set of ids seen as DONE, and deleteDownload removes ids
 * from it.
 */
package de.elletec.plus.functionality.podcast.download.data

import de.elletec.plus.entities.offlinevideos.PlayerDownloadEvent
import de.elletec.plus.entities.offlinevideos.PlayerDownloadState
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import de.cyletra.vp2gen.config.model.ManifestType
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.model.source.Source
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.player.cbccommon.data.offline.OfflinePlayerManagerDataSource
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository
import de.elletec.plus.functionality.podcast.download.data.mapper.mapToErrorCode
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Passes every element through unchanged and calls function only for the five listed error
 * subclasses. The when is a statement over Any?, so any other value, including null, triggers
 * nothing.
 */
fun Flow<Any?>.onErrorState(function: suspend (Any?) -> Unit) = onEach { event ->
    when (event) {
        is PlayerDownloadEvent.Data,
        is PlayerDownloadEvent.None -> { }
        is PlayerDownloadEvent.Error.InsufficientSpace,
        is PlayerDownloadEvent.Error.LicenseFetchFailed,
        is PlayerDownloadEvent.Error.PrepareFailed,
        is PlayerDownloadEvent.Error.PrepareFailedForVideo,
        is PlayerDownloadEvent.Error.UpdateFailed -> function(event)
    }
}

/**
 * The four pending-like player states collapse to Waiting. Only DOWNLOADING carries the
 * percentage. REMOVING maps back to Downloadable.
 */
fun PlayerDownloadEvent.Data.toDownloadState(): DownloadState {
    return when (playerOfflineVideo.progressPlayer.downloadState) {
        PlayerDownloadState.WAITING,
        PlayerDownloadState.LICENSING,
        PlayerDownloadState.STOPPED,
        PlayerDownloadState.RESTARTING -> DownloadState.Waiting
        PlayerDownloadState.DOWNLOADING -> DownloadState.Downloading(playerOfflineVideo.progressPlayer.percentage)
        PlayerDownloadState.DONE -> DownloadState.Finished
        PlayerDownloadState.FAILED,
        PlayerDownloadState.UNKNOWN -> DownloadState.Error
        PlayerDownloadState.REMOVING -> DownloadState.Downloadable
    }
}

class PodcastDownloadRepositoryImpl @Inject constructor(
    private val offlinePlayerManagerDataSource: OfflinePlayerManagerDataSource,
    private val ioDispatcher: CoroutineDispatcher,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) : PodcastDownloadRepository {
    /**
     * SupervisorJob keeps one failed poller from cancelling this shared scope. Because the scope
     * outlives any single collector, each poll job must be cancelled explicitly.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * Holds ids confirmed as DONE, and is shared by every call on this instance.
     */
    private val downloadedRrns: MutableSet<Rrn> = mutableSetOf()

    override fun observeDownloadProgress(
        rrn: Rrn,
        remoteUrl: String,
    ): Flow<DownloadState> =
        channelFlow {
            // Builds a progressive-download manifest whose only source is the remote URL.
            val manifest =
                Manifest(
                    ManifestType.ProgressiveDownload,
                    listOf(Source(remoteUrl)),
                    null,
                    emptyList(),
                    null,
                )
            offlinePlayerManagerDataSource.startDownload(rrn, manifest)
            val downloadStateFlow =
                offlinePlayerManagerDataSource
                    .downloadEvents()
                    .onErrorState { event ->
                        mapToErrorCode(event as PlayerDownloadEvent).let { errorCode -> sendErrorLogUseCase(errorCode) }
                        // Error events send Error into the channel, but filterIsInstance then
                        // drops them. They never reach transformWhile, so the collection keeps
                        // running after an error.
                        send(DownloadState.Error)
                    }.filterIsInstance<PlayerDownloadEvent.Data>()
                    .filter { event -> event.playerOfflineVideo.id == rrn.value }
                    .map { event -> event.toDownloadState() }

            // The poller runs in the repository scope, not in the channelFlow, but it sends into
            // this flow's channel.
            val progressUpdatesJob = sendPeriodicProgressUpdates(rrn)
            // Stops the poller when the collector cancels or the flow fails, paths that skip the
            // cancel at the end of the block.
            coroutineContext[Job]?.invokeOnCompletion { progressUpdatesJob.cancel() }
            downloadStateFlow
                .transformWhile { downloadState ->
                    emit(downloadState)
                    // transformWhile also emits the first non-pending state and then stops. For
                    // example, the sequence Waiting, Downloading(40), Finished emits all three and
                    // then ends collection.
                    downloadState is DownloadState.Waiting || downloadState is DownloadState.Downloading
                }
                .collect { downloadState ->
                    if (downloadState is DownloadState.Downloading) {
                        // Ignore here, because this is already handled by the progress updates
                    } else {
                        // Downloading is dropped because the poller already sends percentages.
                        // Waiting and the terminal state are forwarded.
                        send(downloadState)
                    }
                }
            // Normal completion: once a terminal state has passed, polling stops and channelFlow
            // closes.
            progressUpdatesJob.cancel()
        }

    /**
     * A cache hit returns true without querying the player. Otherwise the result is true only if
     * refreshDownloads lists this id in state DONE, and that positive result is cached.
     */
    override suspend fun isDownloaded(rrn: Rrn): Boolean {
        if (downloadedRrns.contains(rrn)) {
            return true
        }
        val downloadState =
            offlinePlayerManagerDataSource
                .refreshDownloads()
                .firstOrNull { metadata -> metadata.id == rrn.value }
                ?.progressPlayer
                ?.downloadState
        if (downloadState == PlayerDownloadState.DONE) {
            downloadedRrns.add(rrn)
        }
        return downloadedRrns.contains(rrn)
    }

    /**
     * Cancels the download in the player manager.
     */
    override suspend fun deleteDownload(rrn: Rrn) {
        offlinePlayerManagerDataSource.cancelDownload(rrn)
        // Dropped from the cache so a later isDownloaded() queries again.
        downloadedRrns.remove(rrn)
    }

    /**
     * Periodically sends the download progress, polled via refreshDownloads().
     *
     * Returns the started coroutine [Job] in order to be able to cancel it!
     */
    private fun ProducerScope<DownloadState>.sendPeriodicProgressUpdates(rrn: Rrn): Job =
        scope.launch {
            // The first refresh happens immediately, then again every 1000 ms. The loop ends only
            // when its job is cancelled.
            var downloadedVideos = offlinePlayerManagerDataSource.refreshDownloads()
            while (true) {
                val downloadedVideo = downloadedVideos.find { metadata -> metadata.id == rrn.value }
                // Sends only while the player reports DOWNLOADING. Other states, and ids not yet
                // listed, produce nothing from the poller.
                if (downloadedVideo != null && downloadedVideo.progressPlayer.downloadState == PlayerDownloadState.DOWNLOADING) {
                    send(DownloadState.Downloading(downloadedVideo.progressPlayer.percentage))
                }
                delay(1000L)
                downloadedVideos = offlinePlayerManagerDataSource.refreshDownloads()
            }
        }
}
