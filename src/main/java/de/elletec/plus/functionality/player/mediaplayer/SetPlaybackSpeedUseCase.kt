/*
 * Changes the media player's playback speed on a background scope built from the injected
 * dispatcher. If requested, it first stores the speed for the selected profile, or for a fixed
 * fallback key when no profile is selected. Because of the SupervisorJob, a failing launch does
 * not cancel later calls.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.playbackSpeed.PlaybackSpeed
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.data.PlaybackSpeedDatasource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

class SetPlaybackSpeedUseCase @Inject constructor(
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val playbackSpeedDatasource: PlaybackSpeedDatasource,
    private val mediaPlayer: MediaPlayer,
    coroutineDispatcher: CoroutineDispatcher,
) {
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + coroutineDispatcher)

    fun setPlaybackSpeed(
        playbackSpeed: PlaybackSpeed,
        saveToSource: Boolean,
    ) {
        // The call returns at once, and the speed is applied later on the dispatcher.
        scope.launch {
            // Storing comes before applying, so if the profile lookup or the save throws, this
            // launch never changes the player speed.
            if (saveToSource) {
                val profile = getSelectedProfileUseCase.getSelectedProfile().first()
                val profileId = profile?.id ?: NO_PLAYER_PROFILE_ID
                playbackSpeedDatasource.setPlaybackSpeed(playbackSpeed.speed, profileId)
            }
            mediaPlayer.setPlaybackSpeed(playbackSpeed.speed)
        }
    }
}
