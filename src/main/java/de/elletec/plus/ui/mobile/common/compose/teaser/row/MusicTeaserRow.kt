/*
 * Renders a row of music teasers by passing the row entity to the shared TeaserRow, along with
 * music-specific tracking, item keys, content types and an item renderer. TeaserRow provides each
 * item as a TeaserWidgetScope. MusicTeaserWidgetEntry passes that scope to MusicTeaserWidget,
 * which picks the widget composable from the teaser's concrete music subtype. contentTypeOf covers
 * the same five subtypes, so the content type reported for an item matches the composable drawn
 * for it. Click, long-click and show-more callbacks pass straight through to TeaserRow and the
 * widgets.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.unit.Dp
import de.elletec.plus.functionality.shared.teaser.entities.TeaserAddArtistWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicShowMore
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStatic
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.TeaserWidgetMusicTrackableBuilder
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.music.MusicTeaserWidgetAddArtist
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.music.MusicTeaserWidgetRound
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.music.MusicTeaserWidgetShowMore
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.music.MusicTeaserWidgetSquare
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.music.MusicTeaserWidgetStatic
import kotlinx.collections.immutable.toImmutableList

/**
 * Music teaser row is an item used to display music teasers
 *
 * @param row                            Teaser row entity to be displayed
 * @param onTrackableTeaserEventListener Listener receiving the tracking events of the row's teasers.
 * @param teaserClick                    Custom callback for when a [TeaserWidget] in the row is clicked.
 * @param hasTopMargin                   If the row is rendered one underneath another, they should be separated with
 *                                       a vertical margin. Default is false.
 * @param widgetWidth                    Optional fixed width set for each widget that's displayed in the row.
 */
@Composable
public fun MusicTeaserRow(
    row: TeaserRowMusic,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    teaserClick: (TeaserWidget) -> Unit,
    modifier: Modifier = Modifier,
    hasTopMargin: Boolean = false,
    widgetWidth: Dp? = null,
    onShowMoreClick: () -> Unit = { },
    onTeaserLongClick: (TeaserWidget) -> Unit = { },
    columns: Int = integerResource(R.integer.teaser_row_columns_portrait_element),
    state: LazyListState = rememberLazyListState(),
    titleClickable: Boolean = false,
    rowHeight: Dp? = null,
) {
    // An empty widget list emits nothing at all, so such a row shows neither its headline nor its
    // top margin.
    if (row.widgets.isNotEmpty()) {
        // Read here in composable scope because the tracking builder below is constructed from a
        // Context.
        val context = LocalContext.current
        // The suppression covers casting the music tracking builder to a builder over every
        // TeaserWidget. The contentType lambda also casts each item to TeaserWidgetMusicBase, so
        // every widget in the row must be a music teaser. Keys join id and position: id "a1" at
        // index 3 gives "a1_3", so repeated ids still get distinct keys. TeaserRow's widgetWidth
        // receives columns. A non-null Dp widgetWidth instead rebuilds each item scope with that
        // width, keeping its teaser, interaction source, callbacks and modifier. The gutter_row
        // top padding is added only when hasTopMargin is true.
        @Suppress("UNCHECKED_CAST")
        TeaserRow(
            headline = row.headline.orEmpty(), // TODO better to pass nullable and to not render headline if null?
            widgetWidth = columns,
            widgets = row.widgets.toImmutableList(),
            rowId = row.id.orEmpty(), // TODO better to pass nullable and to not render id if null?
            rowIndex = row.trackingPosition,
            onTrackableTeaserEventListener = onTrackableTeaserEventListener,
            trackableTeaserBuilder = TeaserWidgetMusicTrackableBuilder(context) as TrackableTeaserBuilder<TeaserWidget>,
            onHeadlineClick = onShowMoreClick,
            onTeaserLongClick = onTeaserLongClick,
            onTeaserClick = teaserClick,
            modifier = if (hasTopMargin) modifier.padding(top = dimensionResource(R.dimen.gutter_row)) else modifier,
            widgetKey = { index, item -> "${item.id}_$index" },
            height = rowHeight,
            showDivider = titleClickable,
            contentType = { _, item -> (item as TeaserWidgetMusicBase).contentTypeOf() },
            listState = state,
            content = {
                MusicTeaserWidgetEntry(
                    widgetWidth?.let { TeaserWidgetScope(teaser, it, interactionSource, onTeaserClick, onTeaserLongClick, this.modifier) } ?: this,
                )
            },
        )
    }
}

/**
 * Chooses the composable for the scope's teaser. Every branch forwards the scope's modifier, click
 * handler, width, long-click handler and interaction source, though each widget names the width
 * and long-click parameters differently.
 */
@Composable
private fun TeaserWidgetScope<TeaserWidget>.MusicTeaserWidget() {
    // Subtypes are matched in order and the first match wins. A teaser of any other type renders
    // nothing, leaving its slot empty.
    when (val t = this.teaser) {
        is TeaserWidgetMusicRound -> MusicTeaserWidgetRound(
            teaser = t,
            modifier = modifier,
            onTeaserClick = onTeaserClick,
            width = widgetWidth,
            onTeaserLongClick = onTeaserLongClick,
            interactionSource = interactionSource,
        )

        is TeaserWidgetMusicSquare -> MusicTeaserWidgetSquare(
            teaser = t,
            modifier = modifier,
            onTeaserClick = onTeaserClick,
            width = widgetWidth,
            onSecondaryClick = onTeaserLongClick,
            source = interactionSource,
        )

        is TeaserWidgetMusicStatic -> MusicTeaserWidgetStatic(
            teaser = t,
            modifier = modifier,
            onTeaserClick = onTeaserClick,
            imageWidth = widgetWidth,
            onImageClick = onTeaserLongClick,
            interactionSource = interactionSource,
        )

        is TeaserAddArtistWidget -> MusicTeaserWidgetAddArtist(
            teaser = t,
            modifier = modifier,
            onTeaserClick = onTeaserClick,
            width = widgetWidth,
            onSecondaryClick = onTeaserLongClick,
            interactionSource = interactionSource,
        )

        is TeaserWidgetMusicShowMore -> MusicTeaserWidgetShowMore(
            teaser = t,
            modifier = modifier,
            onTeaserClick = onTeaserClick,
            teaserSize = widgetWidth,
            onLongClick = onTeaserLongClick,
            interactionSource = interactionSource,
        )

        else -> Unit
    }
}

/**
 * Renders the music widget matching the teaser type of the given [scope].
 */
@Composable
internal fun MusicTeaserWidgetEntry(scope: TeaserWidgetScope<TeaserWidget>) = scope.MusicTeaserWidget()

/**
 * Maps each music subtype to the ContentType reported through TeaserRow's contentType lambda; for
 * example, a square teaser gets TEASER_WIDGET_SQUARE. Any subtype outside the five listed maps to
 * null, the same set for which MusicTeaserWidget renders nothing.
 */
private fun TeaserWidgetMusicBase.contentTypeOf(): ContentType? {
    return when (this) {
        is TeaserWidgetMusicRound -> ContentType.TEASER_WIDGET_ROUND
        is TeaserWidgetMusicSquare -> ContentType.TEASER_WIDGET_SQUARE
        is TeaserWidgetMusicStatic -> ContentType.TEASER_WIDGET_STATIC
        is TeaserAddArtistWidget -> ContentType.TEASER_WIDGET_ADD_ARTIST
        is TeaserWidgetMusicShowMore -> ContentType.TEASER_WIDGET_SHOW_MORE
        else -> null
    }
}
