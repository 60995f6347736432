/*
 * Declares the contract between the discover screen and its view model: one screen State, a
 * separate full-screen error flow, and the user actions that change them. Navigation is a
 * NavigationCommand carried inside Content, and it stays there until clearNavigationCommand resets
 * it to None.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover

import androidx.compose.foundation.lazy.LazyListState
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow

interface AudiobookDiscoverViewModel {

    val state: StateFlow<State>

    val errorState: StateFlow<FullScreenErrorState>

    fun trackTeaserViewed(trackableTeaser: TrackableTeaser)

    fun loadMore()

    fun refresh()

    fun onScrollToTop()

    fun onTrackPageView()

    fun clearError()

    fun onAudiobookClicked(id: String)

    fun onPlayAudiobook(id: String)

    fun onHighlightBannerClicked(
        navigationTarget: de.elletec.plus.functionality.core.navigation.entities.NavigationTarget,
        trackableTeaser: TrackableTeaser,
    )

    fun clearNavigationCommand()

    sealed class State {
        data object Initial : State()

        data object InitialLoading : State()

        data object Geoblocked : State()

        data object FeatureDisabled : State()

        // isLoading is true while a reload keeps the previous rows on screen. scrollState travels
        // inside the state, so the screen and the view model work on the same list position.
        data class Content(
            val isLoading: Boolean,
            val rows: ImmutableList<de.elletec.plus.ui.mobile.audiobooks.discover.content.AudiobookContentRow>,
            val navigationCommand: NavigationCommand,
            val scrollState: LazyListState,
        ) : State()

        // fullScreenErrorState is null when the feed answer itself is unusable. It is set when the
        // error handler has taken up a load error.
        data class Error(val fullScreenErrorState: FullScreenErrorState? = null) : State()
    }

    sealed class NavigationCommand {

        data object None : NavigationCommand()

        data class NavigationTarget(
            val navigationTarget: de.elletec.plus.functionality.core.navigation.entities.NavigationTarget,
        ) : NavigationCommand()

        data class DetailPage(val audiobookId: String) : NavigationCommand()

        data class UpsellDialog(
            val showSignIn: Boolean,
            val missingPermission: Permission.Audiobooks<*>,
        ) : NavigationCommand()
    }
}
