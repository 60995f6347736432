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
import androidx.compose.ui.unit.dp
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventsOverviewData
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.empty.EmptyScreen
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreen
import de.elletec.plus.ui.mobile.common.compose.teaser.row.LiveEventTeaserRow
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.watch.liveevent.overview.viewmodel.LiveEventsOverviewUiState

/**
 * Live events overview screen showing a list of all live event teaser rows below each other.
 *
 * @param state The [LiveEventsOverviewUiState] instance that holds all data for the list rendering.
 * @param onTrackableTeaserEventListener The listener to notify of viewed and pressed teasers.
 * @param backAction The action to execute on back press.
 * @param refreshScreenAction The action to execute to refresh the screen.
 * @param onTeaserClick The action to handle clicks on teasers.
 * @param modifier The default view modifier.
 */
@Composable
fun LiveEventsOverviewScreen(
    state: LiveEventsOverviewUiState,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    backAction: (() -> Unit),
    refreshScreenAction: () -> Unit,
    onTeaserClick: (TeaserWidget) -> Unit,
    modifier: Modifier = Modifier,
) {
  // Copied into a local so the null check below smart-casts it to non-null for the content call.
  val liveEventsData = state.overviewData

  // Branch order decides what shows: loading hides everything else, an empty row list beats data,
  // and any data beats an error.
  when {
    state.loading ->
        Box(modifier = Modifier.fillMaxSize()) {
          CircularProgressIndicator(
              modifier = Modifier.align(Alignment.Center).size(40.dp),
              color = RtlTheme.colors.uiHighlight,
          )
        }
    // Only an empty list counts here. A list whose rows all have no widgets passes this check and
    // reaches the content branch, which filters them all out.
    liveEventsData?.teaserRows?.isEmpty() == true ->
        EmptyScreen(
            title = stringResource(id = R.string.live_event_overview_empty_title),
            subTitle = stringResource(R.string.live_event_overview_empty_sub_title),
            image = R.drawable.img_empty_state_live_event,
            action =
                ButtonTextAndAction(
                    text = stringResource(R.string.live_event_overview_empty_button_back),
                    onClick = backAction,
                ),
        )
    // Data present wins over a set error, so rows already loaded stay visible if a later refresh
    // fails.
    liveEventsData != null ->
        LiveEventsOverviewContent(
            data = liveEventsData,
            listener = onTrackableTeaserEventListener,
            onTeaserClick = onTeaserClick,
            modifier = modifier,
        )
    // There is no else branch. With no data, no loading and no error, nothing is drawn.
    state.error != FullScreenErrorState.None ->
        ErrorScreen(
            title = stringResource(id = R.string.error_page_load_title),
            subtitle = stringResource(R.string.error_page_load_subtitle),
            errorState = state.error,
            imageRes = R.drawable.img_error_empty_screen,
            primaryButton =
                ButtonTextAndAction(
                    text = stringResource(R.string.error_page_load_btn),
                    onClick = refreshScreenAction,
                ),
        )
  }
}

/**
 * Internal composable building the scrollable list from the live events overview data.
 *
 * @param data The [LiveEventsOverviewData] instance that contains all information to render the
 *   different rows.
 * @param listener The listener to notify of viewed and pressed teasers.
 * @param onTeaserClick The action to handle clicks on teasers.
 * @param modifier The default view modifier.
 */
@Composable
private fun LiveEventsOverviewContent(
    data: LiveEventsOverviewData,
    listener: OnTrackableTeaserEventListener,
    onTeaserClick: (TeaserWidget) -> Unit,
    modifier: Modifier = Modifier,
) {
  Surface(modifier = modifier.fillMaxSize()) {
    val scrollState = rememberLazyListState()
    // The list counts as idle while no scroll is in progress
    val idle = remember { derivedStateOf { !scrollState.isScrollInProgress } }
    // Rows read idle.value, so they recompose only when scrolling starts or stops. Offset changes
    // alone do not recompose them.
    LazyColumn(
        modifier = Modifier.background(RtlTheme.colors.background).fillMaxSize(),
        state = scrollState,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.gutter_row)),
    ) {
      // Rows without widgets are skipped. Position comes from the row itself, not from its index
      // here, so skipped rows do not shift the positions of the rows after them.
      items(
          items = data.teaserRows.filter { it.widgets.isNotEmpty() },
      ) { rowData ->
        LiveEventTeaserRow(
            row = rowData,
            position = rowData.position,
            onTrackableTeaserEventListener = listener,
            teaserClick = { teaserWidget -> onTeaserClick(teaserWidget) },
        )
      }
    }
  }
}
