/*
 * Declares a minimal details query by podcast id; unlike getPodcastAccess, it takes no login flag
 * and its details may be null.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.functionality.podcast.entities.MinimalPodcastDetails
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface GetMinimalPodcastDetailsUseCase {
    fun getMinimalPodcastDetails(podcastId: String): Flow<LoadEvent<MinimalPodcastDetails?>>
}
