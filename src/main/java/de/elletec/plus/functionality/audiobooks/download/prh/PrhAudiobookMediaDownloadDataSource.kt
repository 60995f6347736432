/*
 * Starts a DASH download with a Widevine license server for one item and streams its download
 * events. download subscribes to the offline player manager's shared event stream, starts the
 * download once subscribed, keeps only events for the given id plus general errors, and merges in
 * a poll that refreshes downloads every two seconds. The returned flow loops forever, so
 * collectors must cancel it to stop.
 */
package de.elletec.plus.functionality.audiobooks.download.prh

import de.cyletra.vp2gen.config.model.ManifestType
import de.cyletra.vp2gen.model.source.LicenseServer
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.model.source.Source
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.offlinevideos.PlayerDownloadEvent
import de.elletec.plus.functionality.player.cbccommon.data.offline.OfflinePlayerManagerDataSource
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onSubscription
import javax.inject.Inject

@Singleton
class PrhAudiobookMediaDownloadDataSource @Inject constructor(
    private val offlinePlayerManagerDataSource: OfflinePlayerManagerDataSource,
) {
    /**
     * Fetched once on first use and shared by every download call; onSubscription below requires
     * it to be a SharedFlow.
     */
    private val eventFlow by lazy {
        offlinePlayerManagerDataSource.downloadEvents()
    }

    suspend fun updateOfflineVideo(rrn: Rrn) {
        offlinePlayerManagerDataSource.cancelDownload(rrn)
    }

    fun download(
        rrn: String,
        widevineLicenseUrl: String,
        dashDownloadUrl: String,
    ): Flow<PlayerDownloadEvent> {
        val preparationFlow = eventFlow
            .onSubscription {
                val manifest = Manifest(
                    ManifestType.DashHd,
                    listOf(Source(dashDownloadUrl)),
                    null,
                    listOf(
                        LicenseServer(
                            widevineLicenseUrl,
                            LicenseServer.EncryptionType.WIDEVINE,
                        ),
                    ),
                    null,
                )
                offlinePlayerManagerDataSource.startDownload(Rrn(rrn), manifest)
            }

        // Merges events from both sources
        return merge(
            preparationFlow.filter { it.matchesEvent(rrn) },
            createForceUpdateFlow(rrn),
        )
    }

    /**
     * Events tied to a video pass only when they belong to [rrn]; general errors always pass.
     */
    private fun PlayerDownloadEvent.matchesEvent(rrn: String) =
        when (this) {
            is PlayerDownloadEvent.Data -> playerOfflineVideo.id == rrn
            is PlayerDownloadEvent.Error.LicenseFetchFailed -> playerOfflineVideo.id == rrn
            is PlayerDownloadEvent.Error.PrepareFailedForVideo -> playerOfflineVideo.id == rrn
            is PlayerDownloadEvent.Error.UpdateFailed -> playerOfflineVideo.id == rrn
            // Errors with no video attached reach every download's collector, not just the one
            // that caused them.
            PlayerDownloadEvent.Error.InsufficientSpace, PlayerDownloadEvent.Error.PrepareFailed -> true
            PlayerDownloadEvent.None -> false
        }

    private fun createForceUpdateFlow(rrn: String): Flow<PlayerDownloadEvent.Data> =
        flow {
            // Endless loop: this flow only ends when the collector cancels it.
            while (true) {
                delay(forceUpdateInterval)
                emit(Unit)
            }
        }.mapNotNull {
            // Yields nothing when the id is absent from the refreshed list, so mapNotNull skips
            // that tick.
            offlinePlayerManagerDataSource.refreshDownloads().firstOrNull { it.id == rrn }
                ?.let { PlayerDownloadEvent.Data(it) }
        }

    companion object {
        /**
         * The delay runs before each poll, so the first forced update arrives two seconds after
         * collection starts, then at four, six and so on.
         */
        val forceUpdateInterval = 2.seconds
    }
}
