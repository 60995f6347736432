package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import kotlinx.coroutines.flow.collect

/**
 * Collect the user-logged-in flow and navigate to the discover overview
 * (Podcasts tab) whenever the user is not logged in.
 */
internal suspend fun observeLoginNavigation(
    isUserLoggedInUseCase: IsUserLoggedInUseCase,
    model: PodcastFavoritesLibraryViewModel,
) = isUserLoggedInUseCase().collect {
    // Every false emission navigates again, because nothing deduplicates it; true emissions do
    // nothing. The call suspends as long as the flow runs.
    if (!it) model.navigateTo(NavigationTarget.Mobile.DiscoveryPage(NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.PODCASTS))
}
