/*
 * Produces a flow of listening progress, in percent, for one podcast episode. It follows the
 * current playing media and, inside that, the auth state; each new emission from either cancels
 * the inner flow and starts a new one. A user who is not signed in gets the caller's fallback. If
 * the episode is the one playing, progress comes live from the player; otherwise it is read once
 * from the backend, falling back to stored offline progress and then to the caller's fallback.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.common.resultDataOrNull
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerProgressUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase
import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeProgressUseCase
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import javax.inject.Inject

class GetPodcastEpisodeProgressUseCaseImpl @Inject constructor(
    private val getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    private val getMediaProgressUseCase: GetMediaProgressUseCase,
    private val getMediaPlayerProgressUseCase: GetMediaPlayerProgressUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val offlineMediaProgressRepository: OfflineMediaProgressRepository,
    private val podcastMetadataRepository: PodcastMetadataRepository
) : GetPodcastEpisodeProgressUseCase {

    private fun PlayerProgress.calculatePercent(): Float {
        // Percent of the total, e.g. 30 s of 120 s gives 30 / 1.2 = 25.0. A zero total, e.g. before
        // the duration is known, gives 0.0.
        if (totalDurationInSeconds <= 0) return 0f
        return (currentProgressInSeconds / (totalDurationInSeconds / 100.0)).toFloat()
    }
    private suspend fun getLocalMediaProgress(episodeId: String): Double? {
        // Takes the first stored entry for the active profile whose rrn matches and scales its
        // relative progress to percent, e.g. 0.4 gives 40.0; null when there is no entry or no
        // relative progress.
        val mediaViewProgress = offlineMediaProgressRepository
            .getStoredMediaViewProgressForActiveProfile()
            .firstOrNull { it.rrn == episodeId }
        return mediaViewProgress?.progressRelative?.let { it * 100.0 }
    }


    /**
     * Emits exactly one value, then completes. Only a backend value is written to the podcast
     * metadata repository, before it is emitted. Local and fallback values are not written back.
     */
    private fun getMediaProgressFromBackendOrLocal(episodeId: String, fallbackProgressInPercent: Double): Flow<Double> = flow {
        val progressInPercentage =
            getMediaProgressUseCase.observeProgress(episodeId)
                .resultDataOrNull()
                ?.progressRelative
                ?.times(100)
                ?.also { progressInPercentage ->
                    podcastMetadataRepository.updateListenProgress(episodeId, progressInPercentage)
                } ?: getLocalMediaProgress(episodeId) ?: fallbackProgressInPercent
        emit(progressInPercentage)
    }

    /**
     * Converts each player update to percent; mapLatest drops an unfinished conversion when a
     * newer update arrives.
     */
    private fun getProgressFromPlayer(): Flow<Double> = getMediaPlayerProgressUseCase.getMediaPlayerProgress()
        .mapLatest { playerProgress ->
            playerProgress.calculatePercent().toDouble()
        }

    override operator fun invoke(episodeId: String, fallbackProgressInPercent: Double): Flow<Double> {
        return getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo().flatMapLatest { mediaPlayerMetaData ->
            val currentEpisodeIsPlaying = (mediaPlayerMetaData as? MediaPlayerMetaData.CbcPlayer)?.cbcTrack?.id == episodeId
            getAuthStateUseCase.getAuthState().flatMapLatest { authenticationState ->
                if (authenticationState !is AppAuthState.SignedIn)
                    flowOf(fallbackProgressInPercent)
                else
                    if (currentEpisodeIsPlaying) {
                        getProgressFromPlayer()
                    } else {
                        getMediaProgressFromBackendOrLocal(episodeId, fallbackProgressInPercent)
                    }
            }
        }
    }
}
