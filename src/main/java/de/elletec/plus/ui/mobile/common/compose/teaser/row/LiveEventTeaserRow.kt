package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.extensions.getWatchMetaInfo
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.TeaserWidgetWatchTrackableBuilder
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.liveevent.LiveEventDetailsTeaserWidget
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.reduceToMetaDataInfo
import de.elletec.plus.ui.mobile.common.compose.util.floatResource
import kotlinx.collections.immutable.toImmutableList

/**
 * Live Event optimized [TeaserRow] that comes with some additional meta info data.
 *
 * If the row headline is blank, the default header string for the live event details related
 * events teaserrow will be used.
 *
 * The live event widgets will be filled up with some additional live event related meta info data.
 */

@Composable
@Suppress("LongParameterList")
fun LiveEventTeaserRow(
    row: TeaserRow,
    position: Int,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onWidgetClick: (TeaserWidget) -> Unit = {},
    teaserClick: (TeaserWidget) -> Unit
) {
    val context = LocalContext.current
    // Only the meta info of live event widgets is rebuilt. The list keeps its size and order and
    // ends up immutable before reaching the row content.
    val widgets = row.widgets
        .map {
            if (it is TeaserWidgetLiveEvent) {
                // Category stands in when subCategory is empty, and it is reduced together with
                // the watch meta info into a single metaInfo.
                it.copy(
                    metaInfo = WidgetMetaDataScope.MetaDataList(
                        listOf(
                            it.subCategory.ifEmpty { it.category },
                            getWatchMetaInfo(it, context)
                        )
                    ).reduceToMetaDataInfo()
                )
            } else {
                it
            }
        }
        .toImmutableList()
    // ifBlank also treats a whitespace-only headline as missing.
    val headline = row.headline.ifBlank {
        context.getString(R.string.live_event_details_related_events_title)
    }
    // A missing row id is passed on as an empty string.
    TeaserRow(
        headline = headline,
        widgetWidth = floatResource(R.dimen.watch_teaser_row_columns),
        widgets = widgets,
        rowId = row.id.orEmpty(),
        rowIndex = position,
        onTrackableTeaserEventListener = onTrackableTeaserEventListener,
        trackableTeaserBuilder = TeaserWidgetWatchTrackableBuilder(context),
        onHeadlineClick = ::doNothing,
        onTeaserLongClick = onWidgetClick,
        onTeaserClick = teaserClick,
        modifier = modifier,
        userScrollEnabled = enabled,
        content = {
            // Every widget of this row is a live event (the mapping above keeps others as they are
            // and the live event widget draws only live events).
            (teaser as? TeaserWidgetLiveEvent)?.let { liveEvent ->
                LiveEventDetailsTeaserWidget(
                    teaser = liveEvent,
                    hasAccessToMedia = liveEvent.hasAccessToMedia,
                    onTeaserClick = onTeaserClick,
                    modifier = this.modifier,
                    width = widgetWidth,
                    onLiveEventClick = onTeaserLongClick,
                )
            }
        },
    )
}

/**
 * Used as the headline click handler, so tapping this row's headline has no effect.
 */
private fun doNothing() = Unit
