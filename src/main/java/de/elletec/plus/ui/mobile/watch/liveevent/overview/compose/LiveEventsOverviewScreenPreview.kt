/*
 * Shows the live events overview screen in the IDE preview, rendered as API level 28. The default
 * state holds an overview titled "Live Events Overview" with two teaser rows built by
 * createLiveEventTeaserRow; the second row is a copy of the first with a changed headline. Because
 * the state is a default parameter, a caller can pass another one. The back, refresh and
 * teaser-click lambdas are all empty, so interacting with the preview changes nothing.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.overview.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventsOverviewData
import de.elletec.plus.ui.common.compose.preview.createLiveEventTeaserRow
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.empty.EmptyScreen
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreen
import de.elletec.plus.ui.mobile.common.compose.teaser.row.LiveEventTeaserRow
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.watch.liveevent.overview.viewmodel.LiveEventsOverviewUiState

/**
 * Compose preview showing the live events overview screen. The live event screen shows a list of
 * live event teaser rows below each other.
 */
@Preview(apiLevel = 28)
@Composable
fun LiveEventOverviewScreenPreview(
    state: LiveEventsOverviewUiState =
        LiveEventsOverviewUiState(
            overviewData =
                LiveEventsOverviewData(
                    title = "Live Events Overview",
                    teaserRows =
                        listOf(
                            createLiveEventTeaserRow(),
                            createLiveEventTeaserRow().copy(headline = "NFL"),
                        ),
                ),
        ),
) {
  // RtlTheme wraps the screen, so the theme values it reads are also provided in the preview.
  RtlTheme {
    // modifier = Modifier is the empty modifier, so the preview adds no size, padding or
    // background to the screen.
    LiveEventsOverviewScreen(
        state = state,
        onTrackableTeaserEventListener =
            object : OnTrackableTeaserEventListener {
              // The preview uses a no-op listener, so rendering it sends no view or click events.
              override fun onTeaserViewed(teaser: TrackableTeaser) {}

              override fun onTeaserClicked(teaser: TrackableTeaser) {}
            },
        backAction = {},
        refreshScreenAction = {},
        onTeaserClick = {},
        modifier = Modifier,
    )
  }
}

