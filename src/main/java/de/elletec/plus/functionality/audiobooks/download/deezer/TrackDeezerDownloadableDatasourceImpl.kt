/*
 * Wraps a callback-based offline download service in coroutine flows. observeDownloadState keeps
 * one shared state flow per downloadable in a map guarded by a lock on that map. Each flow
 * registers its callback, starts the download, emits state updates and closes after a downloaded
 * state. Its completion then removes its own map entries, so a later call builds a fresh flow.
 * downloadTrack filters one error stream down to a single track, and the remaining methods forward
 * directly to the service.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.player.api.DeezerOfflineService
import com.garlemex.sdk.player.exception.DeezerOfflineException
import com.garlemex.sdk.player.model.DeezerOfflineState
import com.garlemex.sdk.player.model.DeezerOfflineStateDownloaded
import com.garlemex.sdk.player.model.TrackDeezerDownloadable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import javax.inject.Inject

public class TrackDeezerDownloadableDatasourceImpl
    constructor(
        private val deezerOfflineService: DeezerOfflineService,
        private val offlineStateFlowMap: MutableMap<TrackDeezerDownloadable, SharedFlow<DeezerOfflineState>>,
        private val callbacks: MutableMap<TrackDeezerDownloadable, DeezerCallback<DeezerOfflineState>>,
        private val coroutineScope: CoroutineScope
    ) : TrackDeezerDownloadableDatasource {
        // Cold flow: every collector of a flow returned by downloadTrack runs this block and
        // registers its own callback with fetchDownloads. Reported exceptions arrive through
        // onSuccess and are emitted, while onError cancels that collector's producer.
        private val errorFlow =
            callbackFlow {
                val callback =
                    object : DeezerCallback<DeezerOfflineException> {
                        override fun onSuccess(result: DeezerOfflineException) {
                            trySendBlocking(result)
                        }

                        override fun onError(exception: Exception) {
                            cancel(CancellationException("API Error", exception))
                        }
                    }
                deezerOfflineService.fetchDownloads(callback)
                awaitClose {
                    deezerOfflineService.fetchOfflineContent(callback)
                }
            }

        // shareIn with WhileSubscribed starts the download callback on the first subscriber and
        // stops it when the last one leaves. replay = 1 hands late subscribers the most recent
        // state.
        private fun newOfflineStateFlow(
            downloadable: TrackDeezerDownloadable
        ): SharedFlow<DeezerOfflineState> =
            callbackFlow<DeezerOfflineState> {
                val callback =
                    object : DeezerCallback<DeezerOfflineState> {
                        override fun onSuccess(result: DeezerOfflineState) {
                            // The check skips callbacks that arrive after a downloaded state has
                            // already closed the channel.
                            if (!isClosedForSend) {
                                channel.trySendBlocking(result)
                                if (result is DeezerOfflineStateDownloaded) {
                                    // End of download, close the flow to trigger awaitClose
                                    channel.close()
                                }
                            }
                        }

                        override fun onError(exception: Exception) {
                            cancel(CancellationException("API Error", exception))
                        }
                    }

                // The callbacks map is guarded by the same lock as offlineStateFlowMap, so both
                // maps change together with respect to observeDownloadState.
                synchronized(offlineStateFlowMap) {
                    callbacks[downloadable] = callback
                }
                deezerOfflineService.downloadWithCallback(downloadable, callback)
                awaitClose {
                    deezerOfflineService.resumeDownload(downloadable)
                }
            }.catch {
                // Failures are not rethrown to subscribers. Both failure and completion drop this
                // track's entries, so the next observe call builds a new flow instead of returning
                // a finished one.
                removeTrackState(downloadable)
            }.onCompletion {
                removeTrackState(downloadable)
            }.shareIn(coroutineScope, started = SharingStarted.WhileSubscribed(), replay = 1)

        private fun removeTrackState(trackDeezerDownloadable: TrackDeezerDownloadable) {
            synchronized(offlineStateFlowMap) {
                callbacks.remove(trackDeezerDownloadable)
                offlineStateFlowMap.remove(trackDeezerDownloadable)
            }
        }

        // The SupervisorJob keeps one failing shared flow from cancelling the others started in
        // the same scope.
        @Inject public constructor(deezerOfflineService: DeezerOfflineService) : this(
            deezerOfflineService = deezerOfflineService,
            offlineStateFlowMap = mutableMapOf(),
            callbacks = mutableMapOf(),
            coroutineScope = CoroutineScope(SupervisorJob())
        )

        override fun removeTrack(trackDeezerDownloadable: TrackDeezerDownloadable) {
            deezerOfflineService.removeDownload(trackDeezerDownloadable)
        }

        // getOrPut under the lock gives concurrent callers for the same downloadable one flow. For
        // example, two calls made before a download finishes share a flow, while a third call made
        // after the downloaded state gets a new one.
        override fun observeDownloadState(
            trackDeezerDownloadable: TrackDeezerDownloadable
        ): Flow<DeezerOfflineState> =
            synchronized(offlineStateFlowMap) {
                offlineStateFlowMap.getOrPut(trackDeezerDownloadable) {
                    newOfflineStateFlow(trackDeezerDownloadable)
                }
            }

        // Only matching errors pass, compared by content.id. An error for track 7 reaches the
        // collector of downloadTrack(track 7) but not the collector for track 8, and each match
        // also removes that download.
        override fun downloadTrack(
            trackDeezerDownloadable: TrackDeezerDownloadable
        ): Flow<DeezerOfflineException> =
            errorFlow
                .filter { exception -> exception.content.id == trackDeezerDownloadable.id }
                .onEach { deezerOfflineService.removeDownload(trackDeezerDownloadable) }

        // Forwards the cancellation to the service; the shared state flow, if any, is left in the
        // map.
        override fun stopDownload(trackDeezerDownloadable: TrackDeezerDownloadable) {
            deezerOfflineService.cancelDownload(trackDeezerDownloadable)
        }
    }
