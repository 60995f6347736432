/*
 * Renders the library's content state as one vertically scrolling column of five teaser rows:
 * favorites, favorited downloads, continue listening, redeemed and downloaded. Each row gets its
 * list from the Content state as an immutable list, plus a TrackingArgs that bundles a position, a
 * teaser builder and the shared tracking listener. Audiobook taps go to the caller's callbacks by
 * id, while each row headline is wired to a private no-op function.
 */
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
 * Apart from its scroll state, everything shown comes from state, and every user action leaves
 * through the callbacks. columns defaults to an integer resource read during composition, so it
 * can follow resource qualifiers unless a caller passes its own value; all five rows get the same
 * count.
 */
@Composable
fun AudiobooksLibraryContentScreen(
    state: AudiobooksLibraryViewModel.State.Content,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    onFavoritedAudiobookClick: (audiobookId: String) -> Unit,
    onContinueListeningAudiobookClick: (audiobookId: String) -> Unit,
    onDownloadedAudiobookClick: (audiobookId: String) -> Unit,
    onRedeemedAudiobookClick: (audiobookId: String) -> Unit,
    audiobookTeaserWidgetTrackableTeaserBuilder: TrackableTeaserBuilder<AudiobookTeaserWidget>,
    audiobookDownloadedTrackableTeaserBuilder: TrackableTeaserBuilder<AudiobookDownloadedWidget>,
    modifier: Modifier = Modifier,
    columns: Int = integerResource(R.integer.teaser_row_columns_portrait_element),
) {
    // Remembered so the scroll offset survives recomposition; it drives verticalScroll on the
    // column below.
    val verticalScrollState = rememberScrollState()
    val canScrollDown by remember {
        derivedStateOf {
            !verticalScrollState.canScrollForward
        }
    }
    // Read once and used twice: as the spacing between children and as the padding of the closing
    // Spacer.
    val gutter = dimensionResource(R.dimen.gutter_row)
    val favoritedTitle = stringResource(R.string.audiobooks_favorited_audiobooks)

    // spacedBy puts the gutter only between children, never after the last one, so the trailing
    // Spacer is what leaves room at the end: one gutter of spacing before it plus one gutter of
    // its own height.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .verticalScroll(verticalScrollState),
        verticalArrangement = Arrangement.spacedBy(gutter),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Each row builds its own TrackingArgs; the two download rows use
        // audiobookDownloadedTrackableTeaserBuilder, the other three use
        // audiobookTeaserWidgetTrackableTeaserBuilder, and all share one
        // onTrackableTeaserEventListener.
        AudiobookFavoritesRow(
            headline = favoritedTitle,
            favorites = state.favorites.toImmutableList(),
            trackingArgs = TrackingArgs(
                position = state.startCount,
                trackableTeaserBuilder = audiobookTeaserWidgetTrackableTeaserBuilder,
                onTrackableTeaserEventListener = onTrackableTeaserEventListener,
            ),
            onHeadlineClick = ::ignoreFavoritedClick,
            onFavoritedAudiobookClick = onFavoritedAudiobookClick,
            columns = columns,
        )

        // Shows state.favoritedDownloads and reports taps through the same
        // onDownloadedAudiobookClick as the downloaded row below, so the callback alone does not
        // tell which of the two rows was tapped.
        AudiobookDownloadRow(
            headline = favoritedTitle,
            downloads = state.favoritedDownloads.toImmutableList(),
            trackingArgs = TrackingArgs(
                position = state.totalCount,
                trackableTeaserBuilder = audiobookDownloadedTrackableTeaserBuilder,
                onTrackableTeaserEventListener = onTrackableTeaserEventListener,
            ),
            onHeadlineClick = ::ignoreDownloadClick,
            onDownloadedAudiobookClick = onDownloadedAudiobookClick,
            columns = columns,
            )

        // Only the id of the continueListening row object is passed through as rowId;
        // filterIsInstance drops any widget that is not an AudiobookTeaserWidget, so five widgets
        // with two of another type show as three teasers.
        AudiobookTeaserRow(
            headline = stringResource(R.string.audiobooks_continue_listening_audiobooks),
            widgets = state.continueListening.widgets.filterIsInstance<AudiobookTeaserWidget>().toImmutableList(),
            rowId = state.continueListening.id,
            trackingArgs = TrackingArgs(
                position = state.favoritesCount,
                trackableTeaserBuilder = audiobookTeaserWidgetTrackableTeaserBuilder,
                onTrackableTeaserEventListener = onTrackableTeaserEventListener,
            ),
            onHeadlineClick = ::ignoreContinueListeningClick,
            onAudiobookClick = onContinueListeningAudiobookClick,
            columns = columns,
        )

        AudiobookTeaserRow(
            headline = stringResource(R.string.audiobooks_redeemed_audiobooks),
            widgets = state.redeemed.toImmutableList(),
            rowId = "",
            trackingArgs = TrackingArgs(
                position = state.continueListeningCount,
                trackableTeaserBuilder = audiobookTeaserWidgetTrackableTeaserBuilder,
                onTrackableTeaserEventListener = onTrackableTeaserEventListener,
            ),
            onHeadlineClick = ::ignoreRedeemedClick,
            onAudiobookClick = onRedeemedAudiobookClick,
            columns = columns,
        )

        // Last content row; it and the favorited-downloads row both take position
        // state.totalCount.
        AudiobookDownloadRow(
            headline = stringResource(R.string.audiobooks_downloaded_audiobooks),
            downloads = state.downloads.toImmutableList(),
            trackingArgs = TrackingArgs(
                position = state.totalCount,
                trackableTeaserBuilder = audiobookDownloadedTrackableTeaserBuilder,
                onTrackableTeaserEventListener = onTrackableTeaserEventListener,
            ),
            onHeadlineClick = ::ignoreDownloadedClick,
            onDownloadedAudiobookClick = onDownloadedAudiobookClick,
            columns = columns,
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
 * Headline handler of the downloaded row; ignoreDownloadClick below serves the favorited-downloads
 * row.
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
