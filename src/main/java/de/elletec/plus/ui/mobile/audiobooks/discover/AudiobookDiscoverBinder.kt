/*
 * Connects the audiobook discover screen's view-model state to a Compose view hosted in a
 * fragment, and passes shared events and navigation commands on to caller-supplied callbacks.
 * Callers bundle the fragment, the Actions callbacks and a tracking listener into Params and hand
 * it to every call. setupComposition prepares page-view tracking and the composition lifetime.
 * Each render first performs any side effect the state requires, then replaces the compose content
 * with the screen for that state. The binder stores nothing per screen, so its only held state is
 * the injected teaser builder.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover
import javax.inject.Inject
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.mobile.audiobooks.R
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobookTeaserWidgetTrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModel
import de.elletec.plus.ui.mobile.audiobooks.common.compose.TrackingListener
import de.elletec.plus.ui.mobile.audiobooks.common.extensions.repeatWhenViewsResumed
import de.elletec.plus.ui.mobile.audiobooks.common.extensions.showUpsellDialog
import de.elletec.plus.ui.mobile.audiobooks.databinding.FragmentAudiobookDiscoverBinding
import de.elletec.plus.ui.mobile.audiobooks.discover.compose.DiscoverContentScreen
import de.elletec.plus.ui.mobile.audiobooks.discover.compose.DiscoverInitialLoadingScreen
import de.elletec.plus.ui.mobile.audiobooks.discover.content.AudiobookContentRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.highlightbanner.AudiobookHighlightBannerRow
import de.elletec.plus.ui.mobile.common.BaseFragment
import de.elletec.plus.ui.mobile.common.compose.component.PullToRefresh
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreen
import de.elletec.plus.ui.mobile.common.compose.theme.Breakpoints
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState

import javax.inject.Singleton

import kotlinx.collections.immutable.ImmutableList

/**
 * A single shared instance is workable because fragment, callbacks and listener arrive through
 * Params on each call instead of being kept in fields.
 */
@Singleton
class AudiobookDiscoverBinder @Inject constructor(
    private val teaserBuilder: AudiobookTeaserWidgetTrackableTeaserBuilder,
) {
    data class Views(val fragment: BaseFragment<FragmentAudiobookDiscoverBinding>)

    /**
     * onConfirmNavigationCommand is invoked by render after it acts on any navigation command
     * other than None.
     */
    data class Actions(
        val onSwipeToRefresh: () -> Unit,

        val onLoadMore: () -> Unit,
        val onScrollToTop: () -> Unit,

        val onConfirmNavigationCommand: () -> Unit,

        val onTrackPageView: () -> Unit,

        val onAudiobookClick: (String) -> Unit,
        val onContinueListeningAudiobookClick: (String) -> Unit,

        val onHighlightBannerClick: (AudiobookHighlightBannerRow) -> Unit,
        val onHighlightBannerVisibleToUser: (AudiobookHighlightBannerRow) -> Unit,
    )

    data class Params(
        val views: Views,
        val actions: Actions,
        val trackingListener: TrackingListener,
    )

    /**
     * A redeemed credit starts the same reload as a swipe-to-refresh, and favorite updates need no
     * action on this screen.
     */
    fun onSharedEvent(actions: Actions, event: AudiobooksSharedViewModel.Event) {
        when (event) {
            is AudiobooksSharedViewModel.Event.CreditRedeemed -> { actions.onSwipeToRefresh() }
            is AudiobooksSharedViewModel.Event.FavoriteUpdated -> Unit
        }
    }

    internal fun onDiscoverEvent(actions: Actions, event: AudiobookDiscoverSharedViewModel.Event) {
        when (event) {
            is AudiobookDiscoverSharedViewModel.Event.ScrollToTop -> actions.onScrollToTop()
        }
    }

    /**
     * DisposeOnViewTreeLifecycleDestroyed keeps the composition alive until the view tree's
     * lifecycle owner is destroyed, rather than disposing it when the view detaches.
     */
    fun setupComposition(params: Params) {
        val fragment = params.views.fragment
        // The page-view callback goes through repeatWhenViewsResumed, so tracking is tied to the
        // fragment's resumed views rather than firing once here.
        fragment.repeatWhenViewsResumed {
            params.actions.onTrackPageView()
        }
        fragment.binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    fun render(params: Params, state: AudiobookDiscoverViewModel.State) {
        // Side effects run before setContent on every render call. A Content state whose command
        // is still pending would therefore trigger the same navigation again on the next render.
        when(state) {
            AudiobookDiscoverViewModel.State.FeatureDisabled -> navigateToStartPage(params)
            is AudiobookDiscoverViewModel.State.Content -> handleNavigationCommand(params, state.navigationCommand)
            else -> Unit
        }

        val fragment = params.views.fragment

        fragment.binding.composeView.setContent {
            RtlTheme {
                // Only Content carries a loading flag, so every other state shows no refresh
                // indicator. For example, Error yields false.
                val isRefreshing = (state as? AudiobookDiscoverViewModel.State.Content)?.isLoading ?: false
                // Pull-to-refresh is switched off only during InitialLoading. Error, Geoblocked
                // and Content can all be refreshed by pulling.
                val isPullToRefreshEnabled = state !is AudiobookDiscoverViewModel.State.InitialLoading
                Breakpoints {
                    // Besides reloading, a pull also asks the fragment to update its action bar
                    // colors.
                    PullToRefresh(
                        isRefreshing = isRefreshing,
                        onRefresh = {
                            params.actions.onSwipeToRefresh()
                            fragment.updateActionBarColors()
                        },
                        enabled = isPullToRefreshEnabled
                    ) { _ ->
                        when {
                            // There is no else branch, so FeatureDisabled and any other unlisted
                            // state render an empty refresh container while render navigates away.
                            state == AudiobookDiscoverViewModel.State.InitialLoading -> DiscoverInitialLoadingScreen()
                            state == AudiobookDiscoverViewModel.State.Geoblocked -> StateGeoblocked()
                            state is AudiobookDiscoverViewModel.State.Error -> StateError(state.fullScreenErrorState, params.actions.onSwipeToRefresh)
                            state is AudiobookDiscoverViewModel.State.Content -> StateContent(params.trackingListener, params.actions, state.rows, state.scrollState)
                        }
                    }
                }
            }
        }
    }

    private fun navigateToStartPage(params: Params) {
        params.views.fragment.navigationHandler.onNavigate(NavigationTarget.Mobile.StartPage)
    }

    /**
     * Each branch that acts calls onConfirmNavigationCommand right after navigating or showing the
     * dialog. None does neither.
     */
    private fun handleNavigationCommand(params: Params, navigationCommand: AudiobookDiscoverViewModel.NavigationCommand) {
        when (navigationCommand) {
            is AudiobookDiscoverViewModel.NavigationCommand.NavigationTarget -> {
                params.views.fragment.navigationHandler.onNavigate(navigationCommand.navigationTarget)
                params.actions.onConfirmNavigationCommand()
            }
            is AudiobookDiscoverViewModel.NavigationCommand.DetailPage -> {
                params.views.fragment.navigationHandler.onNavigate(NavigationTarget.Mobile.AudiobookDetails(navigationCommand.audiobookId))
                params.actions.onConfirmNavigationCommand()
            }
            is AudiobookDiscoverViewModel.NavigationCommand.UpsellDialog -> {
                // The upsell dialog is opened through the fragment's navigation handler with the
                // permission and sign-in flag taken from the command.
                showUpsellDialog(
                    params.views.fragment.navigationHandler,
                    missingPermission = navigationCommand.missingPermission,
                    showSignIn = navigationCommand.showSignIn,
                )
                params.actions.onConfirmNavigationCommand()
            }
            AudiobookDiscoverViewModel.NavigationCommand.None -> Unit
        }
    }

    @Composable
    private fun StateContent(
        listener: TrackingListener,
        actions: Actions,
        list: ImmutableList<AudiobookContentRow>,
        state: LazyListState,
    ) {
        // The callbacks pass straight from Actions to the content screen. The top padding keeps
        // the first row below the toolbar gutter.
        DiscoverContentScreen(
            rows = list,
            scrollState = state,
            onAudiobookClick = actions.onAudiobookClick,
            onContinueListeningAudiobookClick = actions.onContinueListeningAudiobookClick,
            onLoadMore = actions.onLoadMore,
            onHighlightBannerClick = actions.onHighlightBannerClick,
            onHighlightBannerVisibleToUser = actions.onHighlightBannerVisibleToUser,
            trackingListener = listener,
            audiobookTeaserWidgetTrackableTeaserBuilder = teaserBuilder,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.gutter_horizontal_below_toolbar))
        )
    }

    @Composable
    private fun StateError(errorState: FullScreenErrorState?, function: () -> Unit) {
        ErrorScreen(
            modifier = Modifier.fillMaxWidth(),
            errorState = errorState,
            imageRes = R.drawable.ic_img_empty_state,
            title = stringResource(R.string.audiobooks_general_error_title),
            subtitle = stringResource(R.string.audiobooks_general_error_message),
            primaryButton = ButtonTextAndAction(stringResource(R.string.error_page_load_btn)) { function() }
        )
    }

    @Composable
    private fun StateGeoblocked() {
        // This screen has no button, so the only way to reload from it is pull-to-refresh, which
        // stays enabled because the state is not InitialLoading.
        ErrorScreen(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.audiobooks_geoblocked_title),
            subtitle = stringResource(R.string.audiobooks_geoblocked_message),
            imageRes = R.drawable.ic_img_empty_state,
        )
    }
}
