/*
 * Renders the audiobook favorites row into the hosting fragment's Compose view from a view model
 * state, and reacts to shared audiobook events. Each invoke call replaces the Compose content:
 * Initial draws nothing, while Content draws the row and, during composition, executes any pending
 * navigation command. After navigating it calls onConfirmNavigationCommand, which is how the
 * caller learns the command was consumed. A FavoriteUpdated shared event triggers onRefresh so the
 * row can reload.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0
import javax.inject.Inject
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobookTeaserWidgetTrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModel
import de.elletec.plus.ui.mobile.audiobooks.common.compose.TrackingArgs
import de.elletec.plus.ui.mobile.audiobooks.library.R
import de.elletec.plus.ui.mobile.audiobooks.library.common.compose.AudiobookFavoritesRow
import de.elletec.plus.ui.mobile.audiobooks.library.databinding.FragmentAudiobooksFavoritesRowBinding
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksFavoritesRowViewModel.NavigationCommand
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksFavoritesRowViewModel.State
import de.elletec.plus.ui.mobile.common.BaseFragment
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import javax.inject.Singleton
import kotlinx.collections.immutable.toImmutableList

/**
 * A binder class to render and setup the UI specific for the Audiobooks Favorites Row
 * functionality.
 */
@Singleton
internal class AudiobooksFavoritesRowBinder @Inject constructor(
    private val trackableTeaserBuilder: AudiobookTeaserWidgetTrackableTeaserBuilder
) {
    /**
     * Holds the host fragment; its binding must be a FragmentAudiobooksFavoritesRowBinding, or the
     * cast in invoke throws.
     */
    internal data class Views(
        val fragment: BaseFragment<*>
    )

    /**
     * Callbacks supplied by the caller; the binder only forwards UI clicks and navigation
     * confirmations to them and keeps no state of its own.
     */
    internal data class Actions(
        val onRefresh: () -> Unit,
        val onSectionHeaderClick: () -> Unit,
        val onFavoritedAudiobookClick: (audiobookId: String) -> Unit,
        val onConfirmNavigationCommand: () -> Unit
    )

    internal data class Params(
        val views: Views,
        val actions: Actions,
        val onTrackableTeaserEventListener: OnTrackableTeaserEventListener
    )

    /**
     * Calls setContent on every invocation, so each new state replaces the whole composition
     * rather than merging with the previous one.
     */
    operator fun invoke(params: Params, state: State) {
        with(params.views) {
            (fragment.binding as FragmentAudiobooksFavoritesRowBinding).apply {
                composeView.setContent {
                    RtlTheme{
                        when (state) {
                            // Initial leaves the themed content empty, so nothing is shown until a
                            // Content state arrives.
                            State.Initial -> Unit
                            is State.Content -> StateContent(
                                params = params,
                                content = state
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * CreditRedeemed is ignored here; only FavoriteUpdated matters to this row, because it changes
     * which teasers belong in it.
     */
    fun onSharedEvent(actions: Actions, event: AudiobooksSharedViewModel.Event) {
        when (event) {
            is AudiobooksSharedViewModel.Event.CreditRedeemed -> Unit
            is AudiobooksSharedViewModel.Event.FavoriteUpdated -> {
                actions.onRefresh()
            }
        }
    }

    @Composable
    private fun StateContent(params: Params, content: State.Content) {
        val actions = params.actions

        // Runs inside the composable body, so it fires again on every recomposition while the same
        // command stays in the state; confirming lets the caller replace it.
        handleNavigationCommand(params, content.navigationCommand)

        val title = stringResource(id = R.string.audiobooks_library_row_title)
        // The same trackableTeaserBuilder instance is passed into every row's TrackingArgs; the
        // position comes from the state, for example trackingPosition 2 for the third row.
        AudiobookFavoritesRow(
            headline = title,
            favorites = content.teaserWidgets.toImmutableList(),
            trackingArgs = TrackingArgs(
                position = content.trackingPosition,
                trackableTeaserBuilder = trackableTeaserBuilder,
                onTrackableTeaserEventListener = params.onTrackableTeaserEventListener
            ),
            onHeadlineClick = actions.onSectionHeaderClick,
            onFavoritedAudiobookClick = actions.onFavoritedAudiobookClick,
            state = content.scrollState
        )
    }

    private fun handleNavigationCommand(
        params: Params,
        navigationCommand: NavigationCommand
    ) {
        val fragment = params.views.fragment
        val actions = params.actions
        when (navigationCommand) {
            // None is the resting value, so composing a normal Content state causes no navigation.
            NavigationCommand.None -> Unit
            NavigationCommand.NavigateToAudiobooksLibrary -> {
                fragment.navigationHandler.onNavigate(
                    navigationTarget = NavigationTarget.Mobile.FavoritesAudiobooks
                ).also {
                    // Confirmation happens only after onNavigate returns; if onNavigate throws,
                    // the command is not confirmed.
                    actions.onConfirmNavigationCommand()
                }
            }
            is NavigationCommand.DetailPage -> {
                // Opens the details screen for the audiobook id carried by the command and then
                // confirms it the same way as the library case.
                fragment.navigationHandler.onNavigate(
                    navigationTarget = NavigationTarget.Mobile.AudiobookDetails(
                        navigationCommand.audiobookId
                    )
                ).also {
                    actions.onConfirmNavigationCommand()
                }
            }
        }
    }
}
