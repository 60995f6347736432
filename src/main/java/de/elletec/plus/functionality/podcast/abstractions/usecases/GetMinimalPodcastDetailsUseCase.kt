package de.elletec.plus.functionality.podcast.abstractions.usecases

import kotlinx.coroutines.flow.Flow

interface GetMinimalPodcastDetailsUseCase {
    /**
     * Needs only the podcast id, with no image size passed.
     */
    fun getMinimalPodcastDetails(podcastId: String): Flow<*>
}
