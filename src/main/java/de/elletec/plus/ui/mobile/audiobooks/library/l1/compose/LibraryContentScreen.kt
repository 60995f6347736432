/*
 * Lays out the loaded audiobook library as one vertical column of four teaser rows, in this fixed
 * order: favorited, continue listening, redeemed and downloaded. Each row takes its list from the
 * Content state, copied to an immutable list. Each row also gets a TrackingArgs that pairs that
 * row's position info from the state with the shared event listener and a teaser builder, plus its
 * own click callback. The preview composable wraps shared preview content in RtlTheme with the
 * breakpoint fixed to XS.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.common.compose.AudiobookTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.common.compose.TrackingArgs
import de.elletec.plus.ui.mobile.audiobooks.library.R
import de.elletec.plus.ui.mobile.audiobooks.library.common.compose.AudiobookDownloadRow
import de.elletec.plus.ui.mobile.audiobooks.library.common.compose.AudiobookFavoritesRow
import de.elletec.plus.ui.mobile.audiobooks.library.l1.AudiobooksLibraryViewModel
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import kotlinx.collections.immutable.toImmutableList

/**
 * The columns default is read from an integer resource during composition, so it can differ by
 * configuration. The one value is passed to all four rows so their grids line up.
 */
@Composable
fun LibraryContentScreen(
  state: AudiobooksLibraryViewModel.State.Content,
  onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
  onFavoritedAudiobookClick: (AudiobookTeaserWidget) -> Unit,
  onContinueListeningAudiobookClick: (AudiobookTeaserWidget) -> Unit,
  onDownloadedAudiobookClick: (AudiobookDownloadedTeaserArgs) -> Unit,
  onRedeemedAudiobookClick: (AudiobookTeaserWidget) -> Unit,
  audiobookTeaserWidgetTrackableTeaserBuilder: TrackableTeaserBuilder,
  audiobookDownloadedTrackableTeaserBuilder: TrackableTeaserBuilder,
  modifier: Modifier = Modifier,
  columns: Int = integerResource(R.integer.teaser_row_columns_portrait_element),
) {
  // The one gutter size sets both the gap between rows and the trailing spacer, keeping the
  // spacing above and below the last row consistent.
  val rowXGutterSpaceSize = dimensionResource(id = R.dimen.gutter_row)

  // Arrangement.spacedBy adds the gutter only between children, so the first row starts after the
  // top padding alone.
  Column(
    modifier =
      modifier
        .fillMaxWidth()
        .padding(top = dimensionResource(id = R.dimen.sizes40)),
    verticalArrangement = Arrangement.spacedBy(rowXGutterSpaceSize),
    horizontalAlignment = Alignment.Start,
  ) {
    // Favorited audiobooks
    val favoritedText = stringResource(R.string.audiobooks_favorited_audiobooks)
    // The conversion happens on every recomposition and hands the row a read-only list that
    // Compose can treat as stable.
    val favorited = state.favoritedAudiobooks.toImmutableList()
    // The position value from the state is what ties this row's teaser events to its slot on the
    // screen.
    val favoritedTrackingArgs =
      TrackingArgs(
        teaserWidgetTrackingInfo = state.favoritedAudiobooksPosition,
        trackableTeaserBuilder = audiobookTeaserWidgetTrackableTeaserBuilder,
        onTrackableTeaserEventListener = onTrackableTeaserEventListener,
      )
    AudiobookFavoritesRow(
      titleText = favoritedText,
      audiobookTeasers = favorited,
      trackingArgs = favoritedTrackingArgs,
      onScrollChange = { },
      onAudiobookTeaserWidgetItemClick = onFavoritedAudiobookClick,
      columns = columns,
    )

    // Continue listening audiobooks
    val continueListeningText = stringResource(R.string.audiobooks_continue_listening_audiobooks)
    val continueListeningTeasers = state.continueListeningAudiobooks.toImmutableList()
    val continueListeningTrackingArgs =
      TrackingArgs(
        teaserWidgetTrackingInfo = state.continueListeningAudiobooksPosition,
        trackableTeaserBuilder = audiobookTeaserWidgetTrackableTeaserBuilder,
        onTrackableTeaserEventListener = onTrackableTeaserEventListener,
      )
    // Continue listening uses the general AudiobookTeaserRow rather than the favorites-specific
    // row, but it keeps the same builder and listener.
    AudiobookTeaserRow(
      titleText = continueListeningText,
      audiobookTeasers = continueListeningTeasers,
      trackingArgs = continueListeningTrackingArgs,
      onScrollChange = { },
      onAudiobookTeaserWidgetItemClick = onContinueListeningAudiobookClick,
      columns = columns,
    )

    // Redeemed audiobooks
    val redeemedText = stringResource(R.string.audiobooks_redeemed_audiobooks)
    val redeemedTeasers = state.redeemedAudiobooks.toImmutableList()
    val redeemedTrackingArgs =
      TrackingArgs(
        teaserWidgetTrackingInfo = state.redeemedAudiobooksPosition,
        trackableTeaserBuilder = audiobookTeaserWidgetTrackableTeaserBuilder,
        onTrackableTeaserEventListener = onTrackableTeaserEventListener,
      )
    AudiobookTeaserRow(
      titleText = redeemedText,
      audiobookTeasers = redeemedTeasers,
      trackingArgs = redeemedTrackingArgs,
      onScrollChange = { },
      onAudiobookTeaserWidgetItemClick = onRedeemedAudiobookClick,
      columns = columns,
    )

    // Downloaded audiobooks
    val downloadedText = stringResource(R.string.audiobooks_downloaded_audiobooks)
    // The downloaded row gets its own trackable teaser builder, because its click callback works
    // with AudiobookDownloadedTeaserArgs rather than AudiobookTeaserWidget.
    val downloadedTeaserTrackingArgs =
      TrackingArgs(
        teaserWidgetTrackingInfo = state.downloadedAudiobooksPosition,
        trackableTeaserBuilder = audiobookDownloadedTrackableTeaserBuilder,
        onTrackableTeaserEventListener = onTrackableTeaserEventListener,
      )
    AudiobookDownloadRow(
      titleText = downloadedText,
      audiobookTeasers = state.downloadedAudiobooks.toImmutableList(),
      trackingArgs = downloadedTeaserTrackingArgs,
      onScrollChange = { },
      onAudiobookTeaserWidgetItemClick = onDownloadedAudiobookClick,
      columns = columns,
    )

    // The Spacer has no size of its own, so the bottom padding gives it the gutter height.
    // Together with the spacedBy gap above it, the space below the downloaded row is two gutters;
    // with a 16dp gutter that would be 32dp.
    Spacer(modifier = Modifier.padding(bottom = rowXGutterSpaceSize))
  }
}

@Composable
fun LibraryContentScreenPreview() {
  val breakpoint = LocalBreakpoint(DesignTokenBreakpoint.XS)
  RtlTheme {
    // The XS breakpoint is provided through localBreakpoint inside the theme, so any
    // breakpoint-dependent layout in the preview content renders its smallest variant.
    CompositionLocalProvider(localBreakpoint provides breakpoint) {
      libraryContentScreenPreviewContent()
    }
  }
}
