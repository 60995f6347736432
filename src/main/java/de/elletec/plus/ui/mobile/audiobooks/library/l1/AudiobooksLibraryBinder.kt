/*
 * Binds the audiobook library view-model state to a fragment's Compose view and sends user input
 * back through callback lambdas. Callers pass a Params bundle holding the fragment, the Actions
 * callbacks and a teaser event listener. bindState first carries out any pending navigation
 * command, then replaces the compose view's content with a pull-to-refresh layout: a chip-row
 * header and a body chosen by the state subtype. Each navigation command other than None is
 * followed by onConfirmNavigationCommand. refreshOnRestore and onSharedEvent call onRefresh, and
 * observeLifecycle calls onResume, in response to outside events.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1
import javax.inject.Inject
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobookTeaserWidgetTrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModel
import de.elletec.plus.ui.mobile.audiobooks.common.extensions.showUpsellDialog
import de.elletec.plus.ui.mobile.audiobooks.library.R
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedTrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.library.databinding.FragmentAudiobooksLibraryBinding
import de.elletec.plus.ui.mobile.audiobooks.library.l1.compose.AudiobooksLibraryChoiceChipRow
import de.elletec.plus.ui.mobile.audiobooks.library.l1.compose.AudiobooksLibraryContentScreen
import de.elletec.plus.ui.mobile.audiobooks.library.l1.compose.AudiobooksLibraryLoadingScreen
import de.elletec.plus.ui.mobile.common.BaseFragment
import de.elletec.plus.ui.mobile.common.compose.component.PullToRefresh
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreen
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import javax.inject.Singleton
import kotlinx.coroutines.launch

/**
 * Holds only the two teaser builders; all per-screen data arrives in Params on each call, so the
 * singleton keeps no reference to any fragment between calls.
 */
@Singleton
class AudiobooksLibraryBinder @Inject constructor(
    private val teaserBuilder: AudiobookTeaserWidgetTrackableTeaserBuilder,
    private val downloadedBuilder: AudiobookDownloadedTrackableTeaserBuilder,
) {
    /**
     * Groups everything a single bind call needs, so the binder's methods take one argument for
     * the screen instead of many.
     */
    data class Params(
        val views: Views,
        val actions: Actions,
        val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    )

    data class Views(
        val fragment: BaseFragment<*>,
    )

    /**
     * Callbacks into the screen's owner; the String parameters are the audiobook ids of the
     * clicked teasers.
     */
    data class Actions(
        val onRefresh: () -> Unit,
        val onResume: () -> Unit,
        val onEmptyStatePrimaryButtonClicked: () -> Unit,
        val onFavoritedAudiobookClick: (audiobookId: String) -> Unit,
        val onContinueListeningAudiobookClick: (audiobookId: String) -> Unit,
        val onDownloadedAudiobookClick: (audiobookId: String) -> Unit,
        val onRedeemedAudiobookClick: (audiobookId: String) -> Unit,
        val onChoiceChipClick: () -> Unit,
        val onDownloadsChoiceChipClick: () -> Unit,
        val onFavoritesChoiceChipClick: () -> Unit,
        val onFavoriteDownloadsChoiceChipClick: () -> Unit,
        val onConfirmNavigationCommand: () -> Unit,
    )

    @Composable
    private fun renderContent(
        params: Params,
        content: AudiobooksLibraryViewModel.State.Content,
    ) {
        /**
         * Brings the Actions lambdas into scope so they can be passed unqualified, while the
         * listener still needs the params prefix.
         */
        with(params.actions) {
            AudiobooksLibraryContentScreen(
                state = content,
                onTrackableTeaserEventListener = params.onTrackableTeaserEventListener,
                onFavoritedAudiobookClick = onFavoritedAudiobookClick,
                onContinueListeningAudiobookClick = onContinueListeningAudiobookClick,
                onDownloadedAudiobookClick = onDownloadedAudiobookClick,
                onRedeemedAudiobookClick = onRedeemedAudiobookClick,
                audiobookTeaserWidgetTrackableTeaserBuilder = teaserBuilder,
                audiobookDownloadedTrackableTeaserBuilder = downloadedBuilder,
            )
        }
    }

    @Composable
    private fun renderEmpty(
        params: Params,
        empty: AudiobooksLibraryViewModel.State.Empty,
    ) {
        // The empty library reuses the generic ErrorScreen layout with library-specific texts and
        // image.
        ErrorScreen(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.audiobooks_library_empty_state_title),
            subtitle = stringResource(R.string.audiobooks_library_empty_state_subtitle),
            imageRes = R.drawable.ic_img_empty_state,
            primaryButton = if (empty.isPrimaryButtonVisible) {
                ButtonTextAndAction(
                    text = stringResource(R.string.audiobooks_library_discover_audiobooks),
                    onClick = params.actions.onEmptyStatePrimaryButtonClicked,
                )
            } else {
                null
            },
        )
    }

    @Composable
    private fun renderLoading(
        isLoading: Boolean,
    ) {
        AudiobooksLibraryLoadingScreen()
    }

    fun refreshOnRestore(actions: Actions, savedInstanceState: Bundle?) {
        // The bundle is non-null only when the fragment is being recreated from saved state, so
        // data is reloaded then; on a first creation nothing is refreshed here.
        if (savedInstanceState != null) {
            actions.onRefresh()
        }
    }

    fun onSharedEvent(actions: Actions, event: AudiobooksSharedViewModel.Event) {
        // Redeeming a credit or changing a favorite can alter the library lists, so both events
        // trigger a reload.
        when (event) {
            is AudiobooksSharedViewModel.Event.CreditRedeemed, is AudiobooksSharedViewModel.Event.FavoriteUpdated -> actions.onRefresh()
        }
    }

    fun observeLifecycle(params: Params) {
        with(params.views.fragment) {
            // repeatOnLifecycle runs the block each time the view lifecycle reaches RESUMED.
            // onResume therefore fires on every resume, for example when returning from a detail
            // page, and not just once.
            lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    params.actions.onResume()
                }
            }
        }
    }

    fun bindState(params: Params, state: AudiobooksLibraryViewModel.State) {
        // Navigation is handled before recomposition; a null command means nothing is pending.
        state.navigationCommand?.let { handleNavigation(params, it) }

        (params.views.fragment.binding as FragmentAudiobooksLibraryBinding).composeView.setContent {
            RtlTheme {
                PullToRefresh(
                    isRefreshing = state is AudiobooksLibraryViewModel.State.Loading,
                    onRefresh = params.actions.onRefresh,
                    header = {
                        AudiobooksLibraryChoiceChipRow(
                            state = state,
                            onAudiobooksChoiceChipClick = params.actions.onChoiceChipClick,
                            onDownloadsChoiceChipClick = params.actions.onDownloadsChoiceChipClick,
                            onFavoritesChoiceChipClick = params.actions.onFavoritesChoiceChipClick,
                            onFavoriteDownloadsChoiceChipClick = params.actions.onFavoriteDownloadsChoiceChipClick,
                        )
                    },
                    content = { isRefreshing ->
                        when (state) {
                            // Initial renders an empty body; the chip-row header is still shown.
                            AudiobooksLibraryViewModel.State.Initial -> Unit
                            is AudiobooksLibraryViewModel.State.Loading -> renderLoading(isRefreshing)
                            is AudiobooksLibraryViewModel.State.Empty -> renderEmpty(params, state)
                            is AudiobooksLibraryViewModel.State.Content -> renderContent(params, state)
                        }
                    },
                )
            }
        }
    }

    private fun handleNavigation(
        params: Params,
        navigationCommand: AudiobooksLibraryViewModel.NavigationCommand,
    ) {
        with(params.views.fragment) {
            when (navigationCommand) {
                // None is neither acted on nor confirmed, so it can remain in the state without
                // effect.
                AudiobooksLibraryViewModel.NavigationCommand.None -> Unit
                is AudiobooksLibraryViewModel.NavigationCommand.UpsellDialog -> {
                    // The dialog flags come straight from the command: whether to offer sign-in
                    // and which permission is missing.
                    showUpsellDialog(navigationHandler, navigationCommand.showSignIn, navigationCommand.missingPermission)
                    // Confirming after acting lets the view model clear the command, so the next
                    // bindState call does not show the dialog again.
                    params.actions.onConfirmNavigationCommand()
                }

                is AudiobooksLibraryViewModel.NavigationCommand.DetailPage -> {
                    // Opens the detail page for the id carried by the command.
                    navigationHandler.onNavigate(NavigationTarget.Mobile.AudiobookDetails(navigationCommand.audiobookId))
                    params.actions.onConfirmNavigationCommand()
                }

                AudiobooksLibraryViewModel.NavigationCommand.Back -> {
                    navigationHandler.onNavigate(NavigationTarget.Back)
                    params.actions.onConfirmNavigationCommand()
                }

                AudiobooksLibraryViewModel.NavigationCommand.AudiobookDiscoverPage -> {
                    // Opens the discovery page with the audiobooks tab preselected.
                    navigationHandler.onNavigate(
                        NavigationTarget.Mobile.DiscoveryPage(
                            selectedTab = NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.AUDIOBOOKS,
                        ),
                    )
                    params.actions.onConfirmNavigationCommand()
                }
            }
        }
    }
}
