package de.elletec.plus.ui.mobile.audiobooks.common.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.unit.Dp
import de.elletec.plus.ui.mobile.audiobooks.R
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaser
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.common.compose.teaser.row.teaserRow
import kotlinx.collections.immutable.ImmutableList

/**
 * Tracking position and listeners come from trackingArgs. A click passes only the widget id to
 * onAudiobookClick.
 */
@Composable
fun AudiobookTeaserRow(
    headline: String,
    widgets: ImmutableList<AudiobookTeaserWidget>,
    rowId: String,
    trackingArgs: TrackingArgs,
    onHeadlineClick: () -> Unit,
    onAudiobookClick: (audiobookId: String) -> Unit,
    modifier: Modifier = Modifier,
    isCompact: Boolean = false,
    columns: Int = integerResource(id = R.integer.teaser_row_columns_portrait_element),
    imageRatio: Dp? = null,
    state: LazyListState = rememberLazyListState(),
    loadMore: Boolean = true,
) {
    // An empty list draws nothing, not even the headline.
    if (widgets.isNotEmpty()) {
        // Keys join the widget id and position as text. For example, id "ab" at position 3 gives
        // "ab3", so one audiobook repeated in a row still gets distinct keys. Visibility events
        // are dropped here.
        teaserRow(headline = headline,
            columnCount = columns,
            widgets = widgets,
            rowId = rowId,
            position = trackingArgs.position,
            onTrackableTeaserEventListener = trackingArgs.onTrackableTeaserEventListener,
            trackableTeaserBuilder = trackingArgs.trackableTeaserBuilder,
            onHeadlineClick = onHeadlineClick,
            onWidgetVisible = { /* no-op */ },
            onWidgetClick = { onAudiobookClick(it.id) },
            modifier = modifier,
            keyBuilder = { position, widget -> widget.id + position },
            imageRatio = imageRatio,
            isCompact = isCompact,
            state = state,
            loadMore = loadMore,
            teaserRow = { widget: AudiobookTeaserWidget -> AudiobookTeaser(widget = widget) })
    }
}
