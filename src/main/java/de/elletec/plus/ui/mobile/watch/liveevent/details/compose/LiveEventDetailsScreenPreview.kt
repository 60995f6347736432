/*
 * Compose preview of the live event details screen. It is rendered for several screen sizes and
 * for each state the parameter provider supplies. It provides the breakpoint the screen reads and
 * passes empty callbacks.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.watch.liveevent.details.compose.eventdetails.preview.previewTeaserEventListener
import de.elletec.plus.ui.mobile.watch.liveevent.details.viewmodel.LiveEventDetailsUiState

/**
 * Runs once per preview screen size and once per state from LiveEventDetailsScreenPreviewParams,
 * so each state can be checked at each size.
 */
@PreviewScreenSizes
@Composable
private fun LiveEventDetailsScreenPreview(
    @PreviewParameter(LiveEventDetailsScreenPreviewParams::class) state: LiveEventDetailsUiState,
) {
    // The preview works out the breakpoint from its own context, so each preview screen size gets
    // the styles chosen for that size.
    val breakpoint = resolveBreakpoint(LocalContext.current)

    // Everything inside reads the breakpoint resolved for this preview's size.
    CompositionLocalProvider(localBreakpoint provides breakpoint) {
        // All actions are empty lambdas and the teaser listener is the preview one, so clicks and
        // tracking do nothing here.
        LiveEventDetailsScreen(
            state = state,
            onTrackableTeaserEventListener = previewTeaserEventListener(),
            modifier = Modifier,
            onTeaserClick = { },
            onRecommendationsTeaserClick = { },
            onRecommendationsTeaserTrack = { },
            refreshScreenAction = { },
            playButtonAction = { },
        )
    }
}
