package de.elletec.plus.functionality.podcast

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetMinimalPodcastDetailsUseCase
import de.elletec.plus.functionality.podcast.entities.MinimalPodcastDetails
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

internal class GetMinimalPodcastDetailsUseCaseImpl @Inject constructor(
    private val repo: PodcastsRepository,
    private val getAuthStateUseCase: GetAuthStateUseCase
) : GetMinimalPodcastDetailsUseCase {
    /**
     * Each auth state emission starts a new repository flow. flatMapLatest cancels the earlier
     * one, so only events for the latest auth state are emitted. Signed-in users read with
     * isLoggedIn set to true.
     */
    override fun getMinimalPodcastDetails(
        podcastId: String
    ): Flow<LoadEvent<MinimalPodcastDetails?>> =
        getAuthStateUseCase.getAuthState().flatMapLatest { authState ->
            repo.getPodcastAccess(
                podcastId = podcastId,
                isLoggedIn = authState is AppAuthState.SignedIn
            )
        }
}
