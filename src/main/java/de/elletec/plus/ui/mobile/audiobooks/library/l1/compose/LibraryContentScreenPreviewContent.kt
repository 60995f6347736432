/*
 * Provides a preview wrapper that renders the library content screen under a chosen breakpoint. It
 * sets localBreakpoint, then feeds previewViewModel's current state and action methods into
 * AudiobooksLibraryContentScreen, leaving modifier and columns at their defaults.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState

import de.elletec.plus.ui.mobile.audiobooks.library.l1.AudiobooksLibraryViewModel
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint

private class LibraryContentScreenPreviewContent(private val breakpoint: LocalBreakpoint) {

    @Composable
    fun content() {
        // Anything below that reads localBreakpoint sees the breakpoint passed to the constructor.
        CompositionLocalProvider(localBreakpoint provides breakpoint) {
            with(previewViewModel) {
                // The cast throws ClassCastException if the flow's value is any State other than
                // Content; collectAsState recomposes the screen whenever stateFlow emits.
                AudiobooksLibraryContentScreen(
                    state = stateFlow.collectAsState().value as AudiobooksLibraryViewModel.State.Content,
                    onTrackableTeaserEventListener = actions::logOnTrackableTeaserEventListener,
                    onFavoritedAudiobookClick = actions::navigateToFavoritedAudiobookScreen,
                    onContinueListeningAudiobookClick = actions::navigateToContinueListeningAudiobookScreen,
                    audiobookTeaserWidgetTrackableTeaserBuilder = actions::audiobookTeaserWidgetTrackableTeaserBuilder,
                    audiobookDownloadedTrackableTeaserBuilder = actions::audiobookDownloadedTrackableTeaserBuilder,
                    onDownloadedAudiobookClick = actions::navigateToDownloadedAudiobookScreen,
                    onRedeemedAudiobookClick = actions::navigateToRedeemedAudiobookScreen,
                )
            }
        }
    }
}
