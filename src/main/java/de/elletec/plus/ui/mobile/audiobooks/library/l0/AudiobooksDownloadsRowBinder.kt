/*
 * Renders the downloaded-audiobooks row into the library fragment's compose view and carries out
 * any navigation command held in the state. bind reads the fragment's binding and sets Compose
 * content inside RtlTheme. For Content state it calls renderContent, which first runs
 * handleNavigation and then draws AudiobookDownloadRow. After every navigation it actually
 * dispatches, it calls onConfirmNavigationCommand.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0
import javax.inject.Inject
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.audiobooks.common.compose.TrackingArgs
import de.elletec.plus.ui.mobile.audiobooks.library.R
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedTrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedWidget
import de.elletec.plus.ui.mobile.audiobooks.library.common.compose.AudiobookDownloadRow
import de.elletec.plus.ui.mobile.audiobooks.library.databinding.FragmentAudiobooksLibraryBinding
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksDownloadsRowViewModel.NavigationCommand
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksDownloadsRowViewModel.State
import de.elletec.plus.ui.mobile.common.BaseFragment
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import javax.inject.Singleton
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds only the teaser builder; everything that changes per call arrives through Params and
 * State.
 */
@Singleton
class AudiobooksDownloadsRowBinder @Inject constructor(
    private val audiobookDownloadedWidgetTrackableTeaserBuilder: AudiobookDownloadedTrackableTeaserBuilder
) {

    /**
     * Bundles the host fragment, the user callbacks and the listener that is forwarded into
     * TrackingArgs for teaser tracking events.
     */
    data class Params(
        val views: Views,
        val actions: Actions,
        val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    )

    data class Views(
        val fragment: BaseFragment<*>
    )

    /**
     * onDownloadedAudiobookClick receives a String from the row; onConfirmNavigationCommand is
     * called right after a navigation is dispatched.
     */
    data class Actions(
        val onDownloadedAudiobookClick: (String) -> Unit,
        val onSectionHeaderClick: () -> Unit,
        val onConfirmNavigationCommand: () -> Unit
    )

    fun bind(
        params: Params,
        state: State
    ) {
        /**
         * The cast assumes the fragment's binding is a FragmentAudiobooksLibraryBinding; any other
         * binding type throws ClassCastException here.
         */
        val viewBinding = params.views.fragment.binding as FragmentAudiobooksLibraryBinding
        /**
         * setContent replaces the view's previous composition, so each bind call redraws from the
         * state it is given.
         */
        viewBinding.composeView.setContent {
            RtlTheme {
                when (state) {
                    State.Initial -> {
                        // nothing to show until content is available
                    }

                    is State.Content -> {
                        renderContent(params, state)
                    }
                }
            }
        }
    }

    // Handles a pending navigation command, then renders the downloaded audiobooks row.
    @Composable
    private fun renderContent(params: Params, content: State.Content) {
        // Navigation is called directly during composition, before the row is drawn, so it runs
        // again on each recomposition for as long as the state holds the same command.
        handleNavigation(params, content.navigationCommand)

        val title = stringResource(id = R.string.audiobooks_downloaded_audiobooks)
        val trackingArgs = TrackingArgs(
            position = content.trackingPosition,
            trackableTeaserBuilder = audiobookDownloadedWidgetTrackableTeaserBuilder,
            onTrackableTeaserEventListener = params.onTrackableTeaserEventListener,
        )

        // The row's scroll position comes from content.scrollState, and the header and item clicks
        // go straight to the caller's actions.
        AudiobookDownloadRow(
            headline = title,
            downloads = content.teaserWidgets.toImmutableList(),
            trackingArgs = trackingArgs,
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.teaser_row_divider_margin_top)),
            listState = content.scrollState,
            onHeadlineClick = params.actions.onSectionHeaderClick,
            onDownloadedAudiobookClick = params.actions.onDownloadedAudiobookClick,
        )
    }

    private fun handleNavigation(
        params: Params,
        navigationCommand: NavigationCommand,
    ) {
        val fragment = params.views.fragment
        when (navigationCommand) {
            // None neither navigates nor calls onConfirmNavigationCommand.
            NavigationCommand.None -> {
                // intentionally left blank
            }

            is NavigationCommand.DetailPage -> {
                // The command's audiobookId is passed through unchanged, so a command carrying id
                // "abc" opens AudiobookDetails for "abc".
                fragment.navigationHandler.onNavigate(
                    NavigationTarget.Mobile.AudiobookDetails(
                        audiobookId = navigationCommand.audiobookId
                    )
                )
                params.actions.onConfirmNavigationCommand()
            }

            NavigationCommand.NavigateToAudiobooksLibrary -> {
                // This command navigates to FavoritesAudiobooks and, like the detail case, is then
                // confirmed.
                fragment.navigationHandler.onNavigate(
                    NavigationTarget.Mobile.FavoritesAudiobooks
                )
                params.actions.onConfirmNavigationCommand()
            }
        }
    }
}
