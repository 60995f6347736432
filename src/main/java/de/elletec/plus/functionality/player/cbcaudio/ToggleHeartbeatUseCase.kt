/*
 * Sends a periodic player heartbeat while media plays. startSendingHeartbeat cancels any earlier
 * loop, then launches a coroutine that checks the PlayerHeartbeat toggle and, if it is enabled,
 * calls sendHeartbeat every 15 seconds. sendHeartbeat reads the current track from the Deezer or
 * CBC audio wrapper and maps it to a stream purpose and type, or to a podcast heartbeat. The
 * heartbeatJob field is the only shared state, and stopSendingHeartbeat cancels it. The engine
 * passed at start stays fixed for the loop's life, so a change of engine needs a new start call.
 */
package de.elletec.plus.functionality.player.cbcaudio

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.SendMusicPurposeManagedHeartbeatUseCase
import de.elletec.plus.functionality.music.entities.HeartbeatStreamPurpose
import de.elletec.plus.functionality.music.entities.HeartbeatStreamType
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.player.cbcaudio.abstractions.CbcAudioPlayerWrapper
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.deezer.abstractions.DeezerPlayerWrapper
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import de.elletec.plus.functionality.podcast.abstractions.usecases.SendPodcastHeartbeatUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class ToggleHeartbeatUseCase @Inject constructor(
    ioDispatcher: CoroutineDispatcher,
    private val featureTogglesRepository: FeatureTogglesRepository,
    private val cbcAudioPlayerWrapper: CbcAudioPlayerWrapper,
    private val deezerPlayerWrapper: DeezerPlayerWrapper,
    private val sendMusicPurposeManagedHeartbeatUseCase: SendMusicPurposeManagedHeartbeatUseCase,
    private val sendPodcastHeartbeatUseCase: SendPodcastHeartbeatUseCase,
) {
    /**
     * SupervisorJob keeps the scope usable after one heartbeat coroutine fails, so later starts
     * can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * Tracks only the most recently launched loop; start replaces it and cancelHeartbeat clears
     * it.
     */
    private var heartbeatJob: Job? = null

    private fun cancelHeartbeat() {
        if (heartbeatJob?.isActive == true) {
            heartbeatJob?.cancel()
        }
        // Nulling the field makes repeated stop calls harmless no-ops.
        heartbeatJob = null
    }

    private suspend fun sendHeartbeat(currentPlayerEngine: MediaPlayerEngine) {
        when (currentPlayerEngine) {
            MediaPlayerEngine.DEEZER -> {
                // With no Deezer track playing, this tick sends nothing, and the loop tries again
                // after the next delay.
                val deezerTrack = deezerPlayerWrapper.currentPlayingTrack.first() ?: return

                val streamPurpose = resolvePurpose(deezerTrack)

                sendMusicPurposeManagedHeartbeatUseCase(
                    streamPurpose = streamPurpose,
                    streamType = HeartbeatStreamType.DEEZER,
                )
            }

            MediaPlayerEngine.CBC_AUDIO -> {
                // first() suspends until the wrapper emits a track, which can hold up this tick.
                val track = cbcAudioPlayerWrapper.currentTrack().first()

                // Stream types without a branch here send nothing.
                when(track.cbcStreamType) {
                    CbcStreamType.AUDIOBOOK -> {
                        sendMusicPurposeManagedHeartbeatUseCase(
                            streamPurpose = HeartbeatStreamPurpose.AUDIOBOOKS,
                            streamType = HeartbeatStreamType.PRH,
                        )
                    }

                    CbcStreamType.RADIO -> {
                        sendMusicPurposeManagedHeartbeatUseCase(
                            streamPurpose = HeartbeatStreamPurpose.MUSIC,
                            streamType = HeartbeatStreamType.RADIO,
                        )
                    }

                    CbcStreamType.PODCAST -> sendPodcastHeartbeatUseCase.sendPodcastHeartbeat()

                    else -> Unit
                }
            }

            // These engines send nothing, but the loop keeps ticking until it is cancelled.
            MediaPlayerEngine.CBC_VIDEO,
            MediaPlayerEngine.NONE -> Unit
        }
    }

    /**
     * Only the track's context type decides the purpose: an AUDIOBOOK context gives AUDIOBOOKS,
     * and any other type gives MUSIC.
     */
    private fun resolvePurpose(track: RawTrack): HeartbeatStreamPurpose {
        return when (track.context.type) {
            MediaType.AUDIOBOOK -> HeartbeatStreamPurpose.AUDIOBOOKS
            else -> HeartbeatStreamPurpose.MUSIC
        }
    }

    fun startSendingHeartbeat(currentPlayerEngine: MediaPlayerEngine) {
        cancelHeartbeat()
        heartbeatJob = scope.launch {
            // The toggle is read once at launch, so turning it off later does not stop a running
            // loop. If it is disabled, the job ends without sending anything.
            if (!featureTogglesRepository.observeToggle(FeatureToggleSpecification.PlayerHeartbeat)
                    .map { it.isEnabled }
                    .distinctUntilChanged()
                    .first()
            ) return@launch

            // Sends a heartbeat every 15 seconds until the job is cancelled
            while (isActive) {
                // The first heartbeat goes out immediately, before any delay.
                sendHeartbeat(currentPlayerEngine)

                // delay is cancellable, so a stop call during the wait ends the loop.
                delay(15_000L)
            }
        }
    }

    fun stopSendingHeartbeat() {
        cancelHeartbeat()
    }
}
