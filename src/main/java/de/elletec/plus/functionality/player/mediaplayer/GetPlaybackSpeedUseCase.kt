package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.playbackSpeed.PlaybackSpeed
import de.elletec.plus.functionality.player.mediaplayer.data.PlaybackSpeedDatasource
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

/**
 * Use case for observing and managing playback speed preferences.
 *
 * This use case retrieves the selected playback speed for the currently selected profile
 * and provides it as a StateFlow that updates whenever the selection changes.
 *
 * Every stored speed except the first one read is marked as user-set.
 */
@Singleton
class GetPlaybackSpeedUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val playbackSpeedDatasource: PlaybackSpeedDatasource,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
) {
    /**
     * SupervisorJob keeps one failed collector from cancelling the other flows started in this
     * scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * Shared by every flow this instance returns. Once cleared, it stays false, even after a
     * profile change.
     */
    private var speedPending: Boolean = true

    /**
     * All calls share one eagerly collected flow. Collectors see NORMAL until the first
     * stored speed arrives.
     */
    private val sharedPlaybackSpeedFlow: StateFlow<PlaybackSpeed> by lazy {
        getSelectedProfileUseCase
            .getSelectedProfile()
            .flatMapLatest { profile ->
                val profileId = profile?.id ?: "noProfile"
                // flatMapLatest drops the previous profile's speed stream when the profile
                // changes. Null speeds are filtered out and never mapped; an empty first read
                // ends the pending state too, so only a speed stored before falls back below.
                playbackSpeedDatasource.getPlaybackSpeed(profileId)
                    .onEach { if (it == null) speedPending = false }
                    .filterNotNull()
                    .map { speed ->
                        val speedFloat = speed.toFloat()
                        if (speedPending && profileId == "noProfile") {
                            // The first value without a profile falls back to the default speed
                            speedPending = false
                            PlaybackSpeed.NORMAL
                        } else {
                            // Exact float match. A stored speed that matches no entry falls back
                            // to NORMAL.
                            val playbackSpeed = PlaybackSpeed.entries.firstOrNull {
                                it.speed == speedFloat
                            } ?: PlaybackSpeed.NORMAL

                            // userSet is written onto the shared entry, so every holder of that
                            // entry sees it. Only the first value read is false.
                            playbackSpeed.userSet = !speedPending
                            speedPending = false
                            playbackSpeed
                        }
                    }
            }
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.Eagerly,
                initialValue = PlaybackSpeed.NORMAL,
            )
    }

    fun getPlaybackSpeedFlow(): StateFlow<PlaybackSpeed> = sharedPlaybackSpeedFlow
}
