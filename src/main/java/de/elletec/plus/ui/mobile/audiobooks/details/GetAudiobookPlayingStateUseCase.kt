/*
 * Emits how one audiobook relates to the media player. It combines the player's state with whether
 * the current track belongs to that audiobook, and yields one of four playing states.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import javax.inject.Inject

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest

class GetAudiobookPlayingStateUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
    private val isTrackFromAudiobookUseCase: IsTrackFromAudiobookUseCase
) {
    enum class PlayingState {
        /**
         * This audiobook is in [MediaPlayerState.BUFFERING].
         */
        BUFFERING,

        /**
         * This audiobook is in the player but not playing or buffering.
         */
        PAUSED,

        /**
         * This audiobook is in [MediaPlayerState.PLAYING].
         */
        PLAYING,

        /**
         * This audiobook is not in the player.
         */
        NOT_IN_PLAYER,
    }

    /**
     * Each new player state cancels the previous inner subscription and subscribes again to
     * isTrackFromAudiobookUseCase, so output updates when either source emits; if the track is not
     * from this audiobook, NOT_IN_PLAYER wins whatever the player state.
     */
    operator fun invoke(audiobookId: String): Flow<PlayingState> =
        mediaPlayer.getPlayerState().flatMapLatest { playerState ->
            isTrackFromAudiobookUseCase(audiobookId).mapLatest { isActive ->
                when {
                    !isActive -> PlayingState.NOT_IN_PLAYER
                    else -> when (playerState) {
                        MediaPlayerState.PLAYING -> PlayingState.PLAYING
                        MediaPlayerState.PAUSED -> PlayingState.PAUSED
                        MediaPlayerState.BUFFERING -> PlayingState.BUFFERING
                        // IDLE, and through the else branch any other player state, counts as
                        // PAUSED while the audiobook is the active one.
                        MediaPlayerState.IDLE -> PlayingState.PAUSED
                        else -> PlayingState.PAUSED
                    }
                }
            }
        }
}
