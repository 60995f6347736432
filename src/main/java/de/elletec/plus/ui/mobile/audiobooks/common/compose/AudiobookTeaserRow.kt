/*
 * Shows a row of audiobook teasers by handing them to the shared TeaserRow, and draws nothing when
 * the list is empty. The tracking position, listener and teaser builder come from trackingArgs. A
 * click on a teaser passes the widget id to onAudiobookClick, and long clicks are ignored. Each
 * cell is drawn by AudiobookTeaserWidget with the width, callbacks, modifier and interaction
 * source that TeaserRow supplies.
 */
package de.elletec.plus.ui.mobile.audiobooks.common.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.unit.Dp
import de.elletec.plus.ui.mobile.audiobooks.R
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.common.compose.teaser.row.TeaserRow
import kotlinx.collections.immutable.ImmutableList

@Composable
fun AudiobookTeaserRow(
    headline: String,
    widgets: ImmutableList<AudiobookTeaserWidget>,
    rowId: String,
    trackingArgs: TrackingArgs<AudiobookTeaserWidget>,
    onHeadlineClick: () -> Unit,
    onAudiobookClick: (audiobookId: String) -> Unit,
    modifier: Modifier = Modifier,
    isCompact: Boolean = false,
    columns: Int = integerResource(id = R.integer.teaser_row_columns_portrait_element),
    imageRatio: Dp? = null,
    state: LazyListState = rememberLazyListState(),
    loadMore: Boolean = true,
) {
    if (widgets.isNotEmpty()) {
        // Keys join the widget id and position with "_". For example, id "ab" at position 3 gives
        // "ab_3", so one audiobook repeated in a row still gets distinct keys. Visibility events
        // are reported by the row.
        @Suppress("UNCHECKED_CAST")
        TeaserRow(headline = headline,
            widgetWidth = columns,
            widgets = widgets,
            rowId = rowId,
            rowIndex = trackingArgs.position,
            onTrackableTeaserEventListener = trackingArgs.onTrackableTeaserEventListener,
            trackableTeaserBuilder = trackingArgs.trackableTeaserBuilder as TrackableTeaserBuilder<TeaserWidget>,
            onHeadlineClick = onHeadlineClick,
            onTeaserLongClick = { /* no-op */ },
            onTeaserClick = { onAudiobookClick(it.id) },
            modifier = modifier,
            widgetKey = { position, widget -> "${widget.id}_$position" },
            listState = state,
            content = { AudiobookTeaserWidget(teaser as AudiobookTeaserWidget, widgetWidth, { onTeaserLongClick(it) }, { onTeaserClick(it) }, this.modifier, interactionSource) })
    }
}
