package de.elletec.plus.functionality.podcast.abstractions.usecases

import kotlinx.coroutines.flow.Flow

/**
 * The listening progress of an episode in percent; [fallbackProgressInPercent] stands where no
 * progress is known.
 */
interface GetPodcastEpisodeProgressUseCase {
    operator fun invoke(episodeId: String, fallbackProgressInPercent: Double): Flow<Double>
}
