package de.elletec.plus.ui.mobile.audiobooks.library.common.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.common.compose.TrackingArgs
import de.elletec.plus.ui.mobile.audiobooks.library.R
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.audiobooks.library.l1.compose.AudiobookDownloadedWidget as AudiobookDownloadedWidgetItem
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.row.TeaserRow
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.music.BreakpointPreviewProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlin.time.Duration.Companion.minutes

/**
 * Renders a teaser row with a headline, containing all the AudiobookDownloadedWidget items.
 * Nothing is rendered if [downloads] is empty.
 *
 * @param headline line, which is shown above teaser list
 * @param downloads data list
 * @param trackingArgs data classes grouping arguments used for teaser tracking
 * @param onHeadlineClick callback, when the headline is clicked
 * @param onDownloadedAudiobookClick callback with the audiobook id, when an item of the list is clicked
 * @param modifier Modifier for the row
 * @param showLock if true, show lock on content
 * @param columns number of columns
 * @param listState state object containing information about the current scroll state
 * @param showAll passed on to the teaser row
 * @see teaserRow
 */
@Composable
fun AudiobookDownloadRow(
    headline: String,
    downloads: ImmutableList<AudiobookDownloadedWidget>,
    trackingArgs: TrackingArgs<AudiobookDownloadedWidget>,
    onHeadlineClick: () -> Unit,
    onDownloadedAudiobookClick: (id: String) -> Unit,
    modifier: Modifier = Modifier,
    showLock: Boolean = false,
    columns: Int = integerResource(R.integer.teaser_row_columns_portrait_element),
    listState: LazyListState = rememberLazyListState(),
    showAll: Boolean = true
) {
    // The check covers the whole row, so an empty list shows no headline or show-all entry either.
    if (downloads.isNotEmpty()) {
        // Item keys join the id string and the index with "_", so "id1" at index 0 gives "id1_0".
        // Long clicks do nothing. A widget click forwards only its id. The sub-headline is always
        // empty. Tracking builder, listener and row index all come from trackingArgs.
        @Suppress("UNCHECKED_CAST")
        TeaserRow(
            headline = headline,
            widgetWidth = columns,
            widgets = downloads.toImmutableList(),
            rowId = "",
            onTrackableTeaserEventListener = trackingArgs.onTrackableTeaserEventListener,
            trackableTeaserBuilder = trackingArgs.trackableTeaserBuilder as TrackableTeaserBuilder<TeaserWidget>,
            rowIndex = trackingArgs.position,
            onHeadlineClick = onHeadlineClick,
            onTeaserLongClick = {},
            onTeaserClick = { widget: TeaserWidget ->
                onDownloadedAudiobookClick.invoke(widget.id)
            },
            modifier = modifier,
            listState = listState,
            showDivider = showAll,
            // the key combines the audiobook id with the item's index
            widgetKey = { index, item -> "${item.id}_$index" },
            content = {
                AudiobookDownloadedWidgetItem(teaser as AudiobookDownloadedWidget, widgetWidth, { onTeaserLongClick(it) }, { onTeaserClick(it) }, this.modifier, interactionSource)
            }
        )
    }
}

/**
 * Shows the empty case once per breakpoint from DimensPreviewParameterProvider. Because downloads
 * is empty, nothing renders at all.
 */
@Composable
@Preview(showBackground = true)
internal fun AudiobookDownloadedWidgetEmptyPreview(@PreviewParameter(BreakpointPreviewProvider::class) breakpoint: LocalBreakpoint) {
    // LocalBreakpoint is provided here so the row lays out as it would for each preview
    // breakpoint.
    CompositionLocalProvider(localBreakpoint provides breakpoint) {
        AudiobookDownloadRow(
            headline = "Preview Home Author",
            showLock = false,
            downloads = persistentListOf(),
            trackingArgs = TrackingArgs(
                position = 0,
                trackableTeaserBuilder = object :
                    TrackableTeaserBuilder<AudiobookDownloadedWidget> {
                    // This stub builder exists only so the preview compiles. It never produces a
                    // tracking teaser.
                    override fun buildTeaser(
                        data: AudiobookDownloadedWidget,
                        teaserSet: TrackableTeaserSet,
                        position: Int
                    ): TrackableTeaser? {
                        return null // DO NOT USE THIS CODE IN PRODUCTION CODE
                    }
                },
                onTrackableTeaserEventListener = object : OnTrackableTeaserEventListener {
                    override fun onTeaserViewed(teaser: TrackableTeaser) {}
                    override fun onTeaserClicked(teaser: TrackableTeaser) {}
                }
            ),
            onHeadlineClick = {},
            modifier = Modifier,
            onDownloadedAudiobookClick = {}
        )
    }
}

/**
 * Shows three downloaded items of 60 minutes each, once per breakpoint. showAll keeps its default
 * of true. Every subtitle would therefore be "label • formatted 60 minutes". Since all ids differ,
 * the item keys are "id1_0", "id2_1" and "id3_2".
 */
@Composable
@Preview(showBackground = true)
internal fun AudiobookDownloadedWidgetShowAllPreview(@PreviewParameter(BreakpointPreviewProvider::class) breakpoint: LocalBreakpoint) {
    CompositionLocalProvider(localBreakpoint provides breakpoint) {
        AudiobookDownloadRow(
            headline = "Preview Show All Author",
            showLock = false,
            downloads = persistentListOf(
                AudiobookDownloadedWidget(
                    id = "id1",
                    title = "Title 1",
                    duration = 60.minutes,
                    teaserImageUrl = null,
                    downloadState = DownloadState.Finished,
                    isRedeemedVisible = false
                ),
                AudiobookDownloadedWidget(
                    id = "id2",
                    title = "Title 2",
                    duration = 60.minutes,
                    teaserImageUrl = null,
                    downloadState = DownloadState.Finished,
                    isRedeemedVisible = false
                ),
                AudiobookDownloadedWidget(
                    id = "id3",
                    title = "Title 3",
                    duration = 60.minutes,
                    teaserImageUrl = null,
                    downloadState = DownloadState.Finished,
                    isRedeemedVisible = false
                )
            ),
            trackingArgs = TrackingArgs(
                position = 0,
                trackableTeaserBuilder = object :
                    TrackableTeaserBuilder<AudiobookDownloadedWidget> {
                    // As in the empty preview, this builder returns no teaser, so nothing in the
                    // preview is tracked.
                    override fun buildTeaser(
                        data: AudiobookDownloadedWidget,
                        teaserSet: TrackableTeaserSet,
                        position: Int
                    ): TrackableTeaser? {
                        return null
                    }
                },
                onTrackableTeaserEventListener = object : OnTrackableTeaserEventListener {
                    override fun onTeaserViewed(teaser: TrackableTeaser) {}
                    override fun onTeaserClicked(teaser: TrackableTeaser) {}
                }
            ),
            onHeadlineClick = {},
            modifier = Modifier,
            onDownloadedAudiobookClick = {}
        )
    }
}
