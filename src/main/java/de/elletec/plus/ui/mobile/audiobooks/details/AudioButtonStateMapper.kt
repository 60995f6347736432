/*
 * Decides which state the audiobook details play button shows, from a pending play/pause flag, the
 * current playing state, the profile's permissions and the audiobook itself. Checks run in a fixed
 * priority: a pending toggle first, then playback, then the book's progress, source and purchase
 * status.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import javax.inject.Inject

import de.elletec.plus.functionality.audiobooks.player.model.Audiobook
import de.elletec.plus.functionality.audiobooks.player.model.PrhAudiobook
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions

class AudioButtonStateMapper @Inject constructor() {
    fun resolveAudioButtonState(
        isPlayPausePending: Boolean,
        audiobooksProfilePermissions: AudiobooksProfilePermissions,
        audiobookPlayingState: GetAudiobookPlayingStateUseCase.PlayingState,
        audiobook: Audiobook,
    ): AudiobookDetailsViewModel.AudioButtonState {
        // A pending play/pause wins over every other input, so the button shows Loading even while
        // the book is playing.
        if (isPlayPausePending) return AudiobookDetailsViewModel.AudioButtonState.Loading

        return when (audiobookPlayingState) {
            GetAudiobookPlayingStateUseCase.PlayingState.PLAYING -> {
                AudiobookDetailsViewModel.AudioButtonState.Pause
            }

            GetAudiobookPlayingStateUseCase.PlayingState.BUFFERING -> {
                AudiobookDetailsViewModel.AudioButtonState.Loading
            }

            else -> {
                when {
                    // Saved progress gives ContinueListening before purchase or permissions are
                    // looked at, and every book that is not from PRH plays directly.
                    audiobook.progress != null -> AudiobookDetailsViewModel.AudioButtonState.ContinueListening
                    audiobook !is PrhAudiobook -> AudiobookDetailsViewModel.AudioButtonState.Play
                    audiobook.bookshelf?.purchased == true -> AudiobookDetailsViewModel.AudioButtonState.Play
                    else -> {
                        // Only an unpurchased PRH book with granted PRH access gets
                        // PlayUnredeemed. Without that access it falls back to Play, the same as a
                        // purchased book.
                        if (audiobooksProfilePermissions.accessPrhAudiobooks.isGranted) {
                            AudiobookDetailsViewModel.AudioButtonState.PlayUnredeemed
                        } else {
                            AudiobookDetailsViewModel.AudioButtonState.Play
                        }
                    }
                }
            }
        }
    }
}
