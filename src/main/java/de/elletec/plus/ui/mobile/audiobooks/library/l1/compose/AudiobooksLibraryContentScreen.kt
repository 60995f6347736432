package de.elletec.plus.ui.mobile.audiobooks.library.l1.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedWidget
import de.elletec.plus.ui.mobile.audiobooks.library.common.compose.AudiobookDownloadRow
import de.elletec.plus.ui.mobile.audiobooks.library.common.compose.AudiobookFavoritesRow
import de.elletec.plus.ui.mobile.audiobooks.library.l1.AudiobooksLibraryViewModel
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget

import kotlinx.collections.immutable.toImmutableList

/**
 * Shows the loaded library as one scrolling column of five rows in a fixed order. Every row gets
 * the same column count and the same end-of-scroll flag, and each gets its own tracking start
 * count from state. Moving a row means checking which count goes with it.
 */
@Composable
fun AudiobooksLibraryContentScreen(
    state: AudiobooksLibraryViewModel.State.Content,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    onFavoritedAudiobookClick: (AudiobookTeaserWidget) -> Unit,
    onContinueListeningAudiobookClick: (AudiobookTeaserWidget) -> Unit,
    onDownloadedAudiobookClick: (AudiobookDownloadedWidget) -> Unit,
    onRedeemedAudiobookClick: (AudiobookTeaserWidget) -> Unit,
    audiobookTeaserWidgetTrackableTeaserBuilder: TrackableTeaserBuilder,
    audiobookDownloadedTrackableTeaserBuilder: TrackableTeaserBuilder,
    modifier: Modifier = Modifier,
    columns: Int = integerResource(R.integer.teaser_row_columns_portrait_element),
) {
    // A single scroll state drives both the column's scrolling and the flag below, so they always
    // agree.
    val verticalScrollState = rememberScrollState()
    // True once the column cannot scroll further, meaning the bottom has been reached.
    // derivedStateOf makes rows recompose only when this flips, not on every scrolled pixel.
    val canScrollDown by remember {
        derivedStateOf {
            !verticalScrollState.canScrollForward
        }
    }
    // Used both as the gap between rows and as the trailing spacer's padding.
    val gutter = dimensionResource(R.dimen.gutter_row)
    val favoritedTitle = stringResource(R.string.audiobooks_favorited_audiobooks)

    // spacedBy also puts a gap before the trailing spacer. With a 16dp gutter, the last row ends
    // 32dp above the bottom of the scroll content.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .verticalScroll(verticalScrollState),
        verticalArrangement = Arrangement.spacedBy(gutter),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Rows take immutable lists, so each list from state is converted before it is passed in.
        AudiobookFavoritesRow(
            title = favoritedTitle,
            items = state.favorites.toImmutableList(),
            trackingArgs = TrackingArgs(
                startCount = state.startCount,
                trackableTeaserBuilder = audiobookTeaserWidgetTrackableTeaserBuilder,
                listener = onTrackableTeaserEventListener,
            ),
            onTitleClick = ::ignoreFavoritedClick,
            onTeaserClick = onFavoritedAudiobookClick,
            columns = columns,
            canScrollDown = canScrollDown,
        )

        // Favorited downloads appear under the favorites title, directly after the favorites row.
        AudiobookDownloadRow(
            title = favoritedTitle,
            items = state.favoritedDownloads.toImmutableList(),
            trackingArgs = TrackingArgs(
                startCount = state.totalCount,
                trackableTeaserBuilder = audiobookDownloadedTrackableTeaserBuilder,
                listener = onTrackableTeaserEventListener,
            ),
            onTitleClick = ::ignoreDownloadClick,
            onTeaserClick = onDownloadedAudiobookClick,
            columns = columns,
            canScrollDown = canScrollDown,

            )

        // Only this row shows a subtitle that comes from state.
        AudiobookTeaserRow(
            title = stringResource(R.string.audiobooks_continue_listening_audiobooks),
            items = state.continueListening.items.toImmutableList(),
            subtitle = state.continueListening.subtitle,
            trackingArgs = TrackingArgs(
                startCount = state.favoritesCount,
                trackableTeaserBuilder = audiobookTeaserWidgetTrackableTeaserBuilder,
                listener = onTrackableTeaserEventListener,
            ),
            onTitleClick = ::ignoreContinueListeningClick,
            onTeaserClick = onContinueListeningAudiobookClick,
            columns = columns,
            canScrollDown = canScrollDown,
        )

        AudiobookTeaserRow(
            title = stringResource(R.string.audiobooks_redeemed_audiobooks),
            items = state.redeemed.toImmutableList(),
            subtitle = "",
            trackingArgs = TrackingArgs(
                startCount = state.continueListeningCount,
                trackableTeaserBuilder = audiobookTeaserWidgetTrackableTeaserBuilder,
                listener = onTrackableTeaserEventListener,
            ),
            onTitleClick = ::ignoreRedeemedClick,
            onTeaserClick = onRedeemedAudiobookClick,
            columns = columns,
            canScrollDown = canScrollDown,
        )

        // All downloads come last, just before the spacer.
        AudiobookDownloadRow(
            title = stringResource(R.string.audiobooks_downloaded_audiobooks),
            items = state.downloads.toImmutableList(),
            trackingArgs = TrackingArgs(
                startCount = state.totalCount,
                trackableTeaserBuilder = audiobookDownloadedTrackableTeaserBuilder,
                listener = onTrackableTeaserEventListener,
            ),
            onTitleClick = ::ignoreDownloadedClick,
            onTeaserClick = onDownloadedAudiobookClick,
            columns = columns,
            canScrollDown = canScrollDown,
        )

        // Add a spacer for bottom padding at the end of the scrollable column.
        Spacer(
            modifier = Modifier.padding(
                bottom = gutter
            ),
        )
    }
}

/**
 * Each row has its own no-op header handler, so one header can be made clickable without affecting
 * the others.
 */
private fun ignoreDownloadedClick() {
    // Title currently not clickable in phone media library
}

private fun ignoreFavoritedClick() {
    // Title currently not clickable in phone media library
}

private fun ignoreDownloadClick() {
    // Title currently not clickable in phone media library
}

private fun ignoreContinueListeningClick() {
    // Title currently not clickable in phone media library
}

private fun ignoreRedeemedClick() {
    // Title currently not clickable in phone media library
}
