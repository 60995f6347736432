/*
 * Drives a follow button for one podcast episode by reusing FollowButtonViewModel, which starts
 * with an empty content rrn. The episode's rrn is then looked up asynchronously from the episode
 * and podcast ids. Once it is found, init stores it in contentRrn and calls refresh, so favorite
 * state is matched against the real rrn. The nested Factory lets ViewModelProvider create
 * instances through the Dagger assisted factory, passing the ids at runtime.
 */
package de.elletec.plus.ui.common.podcasts.followbutton

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeRrnUseCase
import de.elletec.plus.functionality.shared.favorites.AddToFavoritesEventHandlerProvider
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.interactor.usecases.favorites.AddFavoriteUseCase
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase
import de.elletec.plus.interactor.usecases.favorites.FavoriteChangeUseCase
import de.elletec.plus.interactor.usecases.favorites.GetFavoriteRrnsUseCase
import kotlinx.coroutines.launch

class PodcastEpisodeFollowButtonViewModel @AssistedInject constructor(
    getFavoriteRrnsUseCase: GetFavoriteRrnsUseCase,
    addFavoriteUseCase: AddFavoriteUseCase,
    deleteFavoriteUseCase: DeleteFavoriteUseCase,
    favoriteChangeUseCase: FavoriteChangeUseCase,
    getPodcastEpisodeRrnUseCase: GetPodcastEpisodeRrnUseCase,
    isUserLoggedInUseCase: IsUserLoggedInUseCase,
    @Assisted("podcastId") private val podcastId: String,
    @Assisted("episodeId") private val episodeId: String,
    @Assisted private var addToFavorite: Boolean,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    addToFavoritesEventHandlerProvider: AddToFavoritesEventHandlerProvider
) : FollowButtonViewModel(
    getFavoriteRrnsUseCase,
    addFavoriteUseCase,
    deleteFavoriteUseCase,
    favoriteChangeUseCase,
    isUserLoggedInUseCase,
    "",
    addToFavorite,
    trackAnalyticsEventUseCase,
    addToFavoritesEventHandlerProvider
) {
    /**
     * Until this coroutine finishes, contentRrn holds the empty string passed to the base
     * constructor.
     */
    init {
        viewModelScope.launch {
            // The lookup takes the episode id first and the podcast id second.
            val podcastEpisodeRRN = getPodcastEpisodeRrnUseCase(
                episodeId, podcastId
            )
            // When no rrn is found, the button keeps the empty rrn and refresh is not called.
            if (podcastEpisodeRRN != null) {
                contentRrn = podcastEpisodeRRN
                // A favorites list loaded before the rrn was known is loaded again and matched against it.
                refresh()
            }
        }
    }
    // Creates the view model with its runtime parameters through the assisted factory
    class Factory(
        private val assistedFactory: PodcastEpisodeFollowButtonViewModelAssistedFactory,
        private val episodeId: String,
        private val podcastId: String,
        private val addToFavorite: Boolean
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked because create returns a PodcastEpisodeFollowButtonViewModel
         * whatever modelClass is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The argument order matches the assisted factory's create(episodeId, podcastId,
            // addToFavorite). Swapping the two Strings would compile but look up the wrong rrn.
            return assistedFactory.create(episodeId, podcastId, addToFavorite) as T
        }
    }
}
