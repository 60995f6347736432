/*
 * Saves the current playback for later re-access. With the Deezer engine and Deezer metadata, it
 * stores a copy of the current playback config under the given profile, set to not start playing
 * and holding the current track index and position. Any other engine or metadata leads to
 * reAccessAll instead. Each value is the first emission of a MediaPlayer flow, read at call time.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.abstractions.ReAccessMediaRepository
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class SaveReAccessMediaDataUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
    private val reAccessMediaRepository: ReAccessMediaRepository,
) {

    /**
     * Scales the seconds value through milliseconds into a Duration, so 90 becomes 90 ms × 1000 =
     * 90 s; the result is null when the player reports no progress.
     */
    private suspend fun getPlayBackProgress(): Duration? =
        mediaPlayer.getPlayerProgress().first()
            ?.let { playerProgress ->
                playerProgress.currentProgressInSeconds
                    .milliseconds * 1000
            }

    private suspend fun insertReAccessMediaData(currentIndex: Int, profileId: String?) =
        mediaPlayer.getPlaybackConfig().first()?.let {
            // A non-Deezer playable, or a missing config, saves nothing and does not fall back to
            // reAccessAll.
            if (it.mediaPlayerPlayable is MediaPlayerPlayable.Deezer) {
                val duration = getPlayBackProgress()
                val newConfig = it.copy(
                    startPlayback = false,
                    initialIndex = currentIndex,
                    startAtTime = duration
                )

                // The media is stored per profile; without one there is nowhere to store it.
                profileId?.let { id -> reAccessMediaRepository.reAccessWithConfig(newConfig, id) }
            }
        }

    suspend operator fun invoke(profileId: String? = null) {
        when (mediaPlayer.getCurrentPlayable().first()) {
            PlayerEngine.DEEZER ->
                when (val currentPlayable = mediaPlayer.getMetaData().first()) {
                    // With no metadata yet, nothing is saved and reAccessAll is not called.
                    null -> Unit
                    is MediaPlayerMetaData.Deezer -> {
                        val currentIndex = currentPlayable.currentIndex
                        insertReAccessMediaData(currentIndex, profileId)
                    }
                    else -> reAccessMediaRepository.reAccessAll()
                }
            else -> reAccessMediaRepository.reAccessAll()
        }
    }
}
