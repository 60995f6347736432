/*
 * Renders the discover page as a vertical lazy list of content rows and picks a composable for
 * each row by its type. The list sits inside LayoutWithMeasuredPrototypeSize, whose prototype is a
 * teaser widget built from a fixed placeholder and sized with the column count the teaser rows
 * also use. Each teaser-style row gets TrackingArgs built from its own tracking position plus the
 * shared builder and listener. A flag derived from the scroll state lets the hero carousel auto
 * scroll only at the top, and reaching the list end calls onLoadMore.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource

import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.R
import de.elletec.plus.ui.mobile.audiobooks.common.compose.AudiobookTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.common.compose.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.audiobooks.common.compose.TrackingArgs
import de.elletec.plus.ui.mobile.audiobooks.common.compose.TrackingListener
import de.elletec.plus.ui.mobile.audiobooks.discover.content.AudiobookContentRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.herocarousel.AudiobookHeroTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.highlightbanner.AudiobookHighlightBannerRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.teaserrow.AudiobookContinueListeningTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.teaserrow.AudiobookTeaserRow as TeaserRowContent
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTarget
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget as TeaserWidget
import de.elletec.plus.ui.mobile.banner.highlight.HighlightBannerComposable
import de.elletec.plus.ui.mobile.common.compose.layout.LayoutWithMeasuredPrototypeSize
import de.elletec.plus.ui.mobile.common.compose.teaser.row.calculateWidgetWidth

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Created on first access and then reused; the 100-character string fills both title and subtitle
 * of the placeholder, so the measured prototype carries long text instead of real data.
 */
private val placeholderTitle by lazy { createPlaceholderTitle() }

private fun createPlaceholderTitle() = "W".repeat(100)

private val placeholderWidget by lazy { createPlaceholderWidget() }

/**
 * Built once through the lazy delegate above; it has an empty id and no image URLs, and in this
 * file it only serves as the measured prototype.
 */
private fun createPlaceholderWidget() = TeaserWidget(
    id = "",
    title = placeholderTitle,
    subTitle = placeholderTitle,
    heroTeaserImageUrl = null,
    teaserImageUrl = null,
    target = AudiobookTarget.DETAIL_PAGE,
    showPlayIcon = false,
    lockState = TeaserWidget.LockState.PrhLocked,
    favoriteDate = null,
)

/**
 * Every read returns the same lazily created instance.
 */
val DiscoverContentScreenHeroPlaceholder
    get() = placeholderWidget

@Composable
fun DiscoverContentScreen(
    rows: ImmutableList<AudiobookContentRow>,
    scrollState: LazyListState,
    onAudiobookClick: (id: String) -> Unit,
    onContinueListeningAudiobookClick: (id: String) -> Unit,
    onLoadMore: () -> Unit,
    onHighlightBannerClick: (AudiobookHighlightBannerRow) -> Unit,
    onHighlightBannerVisibleToUser: (AudiobookHighlightBannerRow) -> Unit,
    trackingListener: TrackingListener,
    audiobookTeaserWidgetTrackableTeaserBuilder: TrackableTeaserBuilder<TeaserWidget>,
    modifier: Modifier = Modifier,
    teaserRowColumns: Int = integerResource(R.integer.teaser_row_columns_portrait_element),
) {
    // The first lambda is the prototype that gets measured; the two values handed to the content
    // lambda are ignored here.
    LayoutWithMeasuredPrototypeSize(
        // placeholder widget that is measured to size the rows
        {
            // Uses teaserRowColumns, the same count passed to both teaser rows below, so the
            // prototype gets the width of one widget in those rows.
            val widgetWidth = calculateWidgetWidth(teaserRowColumns)
            AudiobookTeaserWidget(
                DiscoverContentScreenHeroPlaceholder,
                widgetWidth,
                {},
                {},
            )
        },
    ) { _, _ ->

        val targetIndex by remember { derivedStateOf { !scrollState.canScrollBackward } }

        // targetIndex is true only while the list cannot scroll backward, that is, while it sits
        // at its top; derivedStateOf recomposes readers only when that flag flips, not on every
        // scroll offset change.
        LazyColumn(
            modifier = modifier,
            state = scrollState,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.gutter_row)),
        ) {
            // Items have no keys, so anything remembered inside a row, such as its TrackingArgs,
            // is tied to its index: if rows are inserted or removed above, remembered state stays
            // with the index, not the row.
            itemsIndexed(
                items = rows,
            ) { index, item ->
                when (item) {
                    is AudiobookHeroTeaserRow -> {
                        // This remember is keyed on trackingPosition, the builder and the listener,
                        // so the args are rebuilt whenever any of them change.
                        val trackingArgs = remember(
                            item.trackingPosition,
                            audiobookTeaserWidgetTrackableTeaserBuilder,
                            trackingListener.onTrackableTeaserEventListener,
                        ) {
                            // The position is the row's own trackingPosition, not the list index.
                            TrackingArgs(
                                position = item.trackingPosition,
                                trackableTeaserBuilder = audiobookTeaserWidgetTrackableTeaserBuilder,
                                onTrackableTeaserEventListener = trackingListener.onTrackableTeaserEventListener,
                            )
                        }
                        // Clicks forward only the widget's id; autoScroll is true on first display
                        // at the top and turns false as soon as the user scrolls down at all.
                        AudiobookHeroCarousel(
                            widgets = item.widgets.toImmutableList(),
                            rowId = item.id,
                            trackingArgs = trackingArgs,
                            onTeaserWidgetClick = {
                                onAudiobookClick(it.id)
                            },
                            autoScroll = targetIndex,
                        )
                    }

                    is AudiobookContinueListeningTeaserRow -> {
                        // Keyed like the hero row, so the args are rebuilt whenever the position, the
                        // builder or the listener change.
                        val trackingArgs = remember(
                            item.trackingPosition,
                            audiobookTeaserWidgetTrackableTeaserBuilder,
                            trackingListener.onTrackableTeaserEventListener,
                        ) {
                            TrackingArgs(
                                position = item.trackingPosition,
                                trackableTeaserBuilder = audiobookTeaserWidgetTrackableTeaserBuilder,
                                onTrackableTeaserEventListener = trackingListener.onTrackableTeaserEventListener,
                            )
                        }
                        // Same composable as the plain teaser row below; the only difference is
                        // that widget clicks go to onContinueListeningAudiobookClick.
                        AudiobookTeaserRow(
                            item.title,
                            item.widgets.toImmutableList(),
                            item.id,
                            trackingArgs,
                            {},
                            onContinueListeningAudiobookClick,
                            columns = teaserRowColumns,
                        )
                    }

                    is TeaserRowContent -> {
                        // Keyed like the hero row, so the args are rebuilt whenever the position, the
                        // builder or the listener change.
                        val trackingArgs = remember(
                            item.trackingPosition,
                            audiobookTeaserWidgetTrackableTeaserBuilder,
                            trackingListener.onTrackableTeaserEventListener,
                        ) {
                            TrackingArgs(
                                position = item.trackingPosition,
                                trackableTeaserBuilder = audiobookTeaserWidgetTrackableTeaserBuilder,
                                onTrackableTeaserEventListener = trackingListener.onTrackableTeaserEventListener,
                            )
                        }
                        // Clicks go to onAudiobookClick, and the column count matches the
                        // prototype's, so widgets share the measured width.
                        AudiobookTeaserRow(
                            item.title,
                            item.widgets.toImmutableList(),
                            item.id,
                            trackingArgs,
                            {},
                            onAudiobookClick,
                            columns = teaserRowColumns,
                        )
                    }

                    is AudiobookHighlightBannerRow -> {
                        // The banner gets no TrackingArgs; both callbacks pass the whole row item,
                        // so the caller can read its banner content.
                        HighlightBannerComposable(
                            highlightBannerContent = item.highlightBannerContent,
                            onClick = { onHighlightBannerClick(item) },
                            onVisibleToUser = { onHighlightBannerVisibleToUser(item) },
                        )
                    }
                }
            }
        }

        // The key restarts the effect each time canScrollForward changes. Example: if the first
        // rows are shorter than the viewport, the flag is false from the start and onLoadMore runs
        // at once; once new rows make it true, it fires again only when the user reaches the end.
        // If a load leaves the list still unable to scroll forward, the flag does not change and
        // no further call is made.
        LaunchedEffect(scrollState.canScrollForward) {
            // request more rows whenever the list state flag is false
            if (!scrollState.canScrollForward) {
                onLoadMore()
            }
        }
    }
}
