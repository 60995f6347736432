package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastWidgetsUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.utils.core.loading.LoadEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

class GetPodcastWidgetsUseCaseImpl @Inject constructor(
    private val repo: PodcastsRepository,
    private val getAuthStateUseCase: GetAuthStateUseCase
) : GetPodcastWidgetsUseCase {

    /**
     * Widget rows are fetched again on every auth state emission, with isLoggedIn true only for
     * SignedIn. flatMapLatest cancels the fetch for a previous auth state when a new one arrives.
     */
    override fun getPodcastWidgets(
        offset: Int, limit: Int, widgetsImageSizePx: ImageSizePx
    ): Flow<LoadEvent<List<TeaserRow>>> =
        getAuthStateUseCase.getAuthState()
            .flatMapLatest { authState ->
                repo.getPodcastWidgets(
                    rowOffset = offset,
                    take = limit,
                    widgetsImageSizePx = widgetsImageSizePx,
                    isLoggedIn = authState is AppAuthState.SignedIn
                )
            }
}
