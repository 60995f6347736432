/*
 * Wraps the offline service's callback API in coroutine flows. download and remove pass the
 * request to the service and record a pending action per track; refresh records one only for
 * tracks with nothing pending. Any of these calls starts a polling loop that queries the state of
 * each pending track every second. Each reported state goes into a shared map, signals a change
 * and may end that track's pending action. Changes are debounced and re-shared as the map, while
 * service exceptions and callback failures go to a separate error flow.
 */
package de.elletec.plus.functionality.player.deezer.data.offline

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.player.api.DeezerOfflineService
import com.garlemex.sdk.player.exception.DeezerOfflineException
import com.garlemex.sdk.player.model.DeezerOfflineState
import com.garlemex.sdk.player.model.DeezerOfflineStateDownloaded
import com.garlemex.sdk.player.model.DeezerOfflineStateDownloading
import com.garlemex.sdk.player.model.DeezerOfflineStateNotDownloaded
import com.garlemex.sdk.player.model.DeezerOfflineStatePendingClear
import com.garlemex.sdk.player.model.DeezerOfflineStatePendingDownload
import com.garlemex.sdk.player.model.TrackDeezerDownloadable
import de.elletec.plus.functionality.music.entities.TrackIds
import de.elletec.plus.functionality.music.entities.TrackOfflineState
import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerError
import de.elletec.plus.functionality.utils.core.logger.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import javax.inject.Inject

/**
 * Window in which bursts of state reports from several callbacks are merged into one map emission.
 */
private const val DEBOUNCE_TIMEOUT = 50L //ms
private const val STATUS_CHECK_PERIOD = 1000L //ms

internal class DeezerOfflineDatasourceImpl @Inject constructor(
    private val deezerOfflineService: DeezerOfflineService,
    private val logger: Logger,
    coroutineDispatcher: CoroutineDispatcher,
) : DeezerOfflineDatasource {

    private enum class OfflineAction { REFRESH, DOWNLOAD, REMOVE }

    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)

    /**
     * Keeps a second polling loop from starting; it is set before launching and cleared only when
     * a pass finds no pending actions.
     */
    private val statusCheckRunning = AtomicBoolean(false)
    /**
     * Keyed by the downloadable's id; written by state callbacks and read by offlineStates.
     */
    private val trackStates = mutableMapOf<String, TrackOfflineState>()
    /**
     * With replay 1, tryEmit always succeeds, even for the init emission made before anything
     * collects.
     */
    private val stateChanges = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Each emission carries the trackStates map itself rather than a copy. Eager sharing with
     * replay 1 hands late subscribers the latest value.
     */
    override val offlineStates: Flow<Map<String, TrackOfflineState>> =
        stateChanges
            .debounce(DEBOUNCE_TIMEOUT)
            .map { trackStates }
            .shareIn(scope = scope, started = SharingStarted.Eagerly, replay = 1)

    /**
     * Has no replay or buffer, so an error emitted while no collector is waiting is lost.
     */
    private val errors = MutableSharedFlow<DeezerPlayerError>()
    override val error: Flow<DeezerPlayerError> = errors

    /**
     * Tracks that are still polled, mapped to the action that decides when polling stops. A later
     * call for the same track overwrites its entry.
     */
    private val pendingActions = ConcurrentHashMap<TrackDeezerDownloadable, OfflineAction>()

    init {
        // Hands the service the exception callback, then triggers a first emission so
        // offlineStates publishes the empty map after the debounce.
        deezerOfflineService.fetchDownloads(DeezerExceptionCallback())
        stateChanges.tryEmit(Unit)
    }

    /**
     * A REFRESH ends after any reported state. DOWNLOAD waits for DOWNLOADED and REMOVE for
     * NOT_DOWNLOADED, so a DOWNLOADING report keeps a download polled.
     */
    private fun clearPendingAction(fakeTrack: TrackDeezerDownloadable, state: TrackOfflineState) {
        when (pendingActions[fakeTrack]) {
            null -> {}
            OfflineAction.REFRESH -> pendingActions.remove(fakeTrack)
            OfflineAction.DOWNLOAD -> if (state == TrackOfflineState.DOWNLOADED) {
                pendingActions.remove(fakeTrack)
            }
            OfflineAction.REMOVE -> if (state == TrackOfflineState.NOT_DOWNLOADED) {
                pendingActions.remove(fakeTrack)
            }
        }
    }

    private fun setTrackState(fakeTrack: TrackDeezerDownloadable, state: TrackOfflineState) {
        // The map is updated before the change is signalled, so the debounced read sees the new
        // state.
        trackStates[fakeTrack.id] = state
        stateChanges.tryEmit(Unit)
        clearPendingAction(fakeTrack, state)
    }

    /**
     * Each pass queries every pending track, waits one period, then either clears the flag or
     * starts the next pass as a new coroutine.
     */
    private fun launchStatusCheck() {
        scope.launch {
            // The destructured first element is the map key, the downloadable, which is used for
            // both the query and its callback.
            pendingActions.forEach { (action, _) ->
                deezerOfflineService.downloadWithCallback(action, DeezerTrackStateCallback(action))
            }

            delay(STATUS_CHECK_PERIOD)

            // This is checked after the delay, so callbacks arriving during the wait can clear the
            // last action and end the loop.
            if (pendingActions.isEmpty()) {
                statusCheckRunning.set(false)
            } else {
                launchStatusCheck()
            }
        }
    }

    private fun ensureStatusCheck() {
        if (statusCheckRunning.get()) {
            return
        }

        statusCheckRunning.set(true)
        launchStatusCheck()
    }

    private fun TrackIds.toDownloadable() =
        TrackDeezerDownloadable(id, mediaId)

    /**
     * Downloading is matched by type, while the other states are compared by equality.
     */
    private fun DeezerOfflineState.toTrackOfflineState() = when (this) {
        DeezerOfflineStateNotDownloaded -> TrackOfflineState.NOT_DOWNLOADED
        DeezerOfflineStatePendingDownload -> TrackOfflineState.PENDING_DOWNLOAD
        is DeezerOfflineStateDownloading -> TrackOfflineState.DOWNLOADING
        DeezerOfflineStateDownloaded -> TrackOfflineState.DOWNLOADED
        DeezerOfflineStatePendingClear -> TrackOfflineState.PENDING_CLEAR
    }

    override fun download(tracksIds: List<TrackIds>) {
        tracksIds.forEach { ids ->
            val downloadable = ids.toDownloadable()
            deezerOfflineService.download(downloadable)
            // This replaces any earlier action for the track; for example, a pending REMOVE
            // becomes DOWNLOAD.
            pendingActions[downloadable] = OfflineAction.DOWNLOAD
        }

        // An empty list still starts polling, which ends after one pass if nothing is pending.
        ensureStatusCheck()
    }


    override fun remove(tracksIds: List<TrackIds>) {
        tracksIds.forEach { ids ->
            val downloadable = ids.toDownloadable()
            deezerOfflineService.removeDownload(downloadable)
            pendingActions[downloadable] = OfflineAction.REMOVE
        }

        ensureStatusCheck()
    }

    override fun refresh(tracksIds: List<TrackIds>) {
        // Empty input returns without starting polling.
        if (tracksIds.isEmpty()) {
            return
        }

        tracksIds.forEach { ids ->
            val downloadable = ids.toDownloadable()
            // A pending download or remove is never turned into a refresh, so its completion rule
            // still applies.
            if (!pendingActions.containsKey(downloadable)) {
                pendingActions[downloadable] = OfflineAction.REFRESH
            }
        }

        ensureStatusCheck()
    }

    inner class DeezerExceptionCallback : DeezerCallback<DeezerOfflineException> {
        /**
         * The service reports offline exceptions through onSuccess. The content id and the error
         * type name form the message.
         */
        override fun onSuccess(result: DeezerOfflineException) {
            val message =
                "DeezerExceptionCallback[contentId=${result.content.id}, type=${result.type.name}]"
            logger.e(msg = "offlineExceptionCallback onSuccess() $message")
            errors.tryEmit(DeezerPlayerError(message = message, throwable = result))
        }

        override fun onError(exception: Exception) {
            logger.e(msg = "offlineExceptionCallback onFailure() $exception")
            errors.tryEmit(DeezerPlayerError(message = exception.message.orEmpty(), throwable = exception))
        }
    }

    inner class DeezerTrackStateCallback(
        private val downloadable: TrackDeezerDownloadable,
    ) : DeezerCallback<DeezerOfflineState> {
        /**
         * Every reported state also calls resumeDownload for the track before the state is stored.
         */
        override fun onSuccess(result: DeezerOfflineState) {
            deezerOfflineService.resumeDownload(downloadable)
            setTrackState(downloadable, result.toTrackOfflineState())
        }

        override fun onError(exception: Exception) {
            logger.e(msg = "downloadTracks onFailure() $exception")
            errors.tryEmit(DeezerPlayerError(message = exception.message.orEmpty(), throwable = exception))
        }
    }
}
