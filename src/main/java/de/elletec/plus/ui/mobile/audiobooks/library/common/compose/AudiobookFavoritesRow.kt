package de.elletec.plus.ui.mobile.audiobooks.library.common.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource

import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.common.compose.TrackingArgs
import de.elletec.plus.ui.mobile.audiobooks.library.R
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.row.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.mobile.audiobooks.common.compose.AudiobookTeaserWidget

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Composable for rendering a horizontal row of favorite audiobooks.
 *
 * @param headline Headline text for the row
 * @param favorites List of favorite audiobook teasers to display.
 * @param trackingArgs Tracking data passed on to the teaser row
 * @param onHeadlineClick Callback when the headline is clicked
 * @param onFavoritedAudiobookClick Callback with the id of the clicked audiobook
 * @param modifier Modifier to apply to the row
 * @param isSelected Whether this row is currently selected
 * @param columns Number of columns to display
 * @param state LazyListState for the row
 * @param userScrollEnabled Whether users can scroll this row
 */
@Composable
fun AudiobookFavoritesRow(
    headline: String,
    favorites: ImmutableList<AudiobookTeaserWidget>,
    trackingArgs: TrackingArgs<AudiobookTeaserWidget>,
    onHeadlineClick: () -> Unit,
    onFavoritedAudiobookClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    columns: Int = integerResource(R.integer.teaser_row_columns_portrait_element),
    state: LazyListState = rememberLazyListState(),
    userScrollEnabled: Boolean = true,
) {
    // With no favorites nothing is emitted at all, not even the headline.
    if (favorites.isNotEmpty()) {
        // The tracking values are unpacked because teaserRow takes them as separate positional
        // arguments.
        val position = trackingArgs.position
        val trackableTeaserBuilder = trackingArgs.trackableTeaserBuilder
        val onTrackableTeaserEventListener = trackingArgs.onTrackableTeaserEventListener

        // The lambdas are remembered so the row gets the same instances across recompositions. The
        // click adapter is rebuilt only when onFavoritedAudiobookClick changes, and it passes on
        // just the teaser id. Item keys join the id and the index with a separator, for example id
        // "a1" at index 3 gives "a1_3", so the same id at two positions still gets two different
        // keys.
        @Suppress("UNCHECKED_CAST")
        TeaserRow(
            headline,
            columns,
            favorites,
            "",
            position,
            onTrackableTeaserEventListener,
            trackableTeaserBuilder as TrackableTeaserBuilder<TeaserWidget>,
            onHeadlineClick,
            remember { { _: TeaserWidget -> } },
            remember(onFavoritedAudiobookClick) {
                { teaser: TeaserWidget -> onFavoritedAudiobookClick(teaser.id) }
            },
            modifier,
            // Item key: the audiobook id combined with its index
            remember { { index: Int, item: TeaserWidget -> item.id + "_" + index } },
            showDivider = true,
            listState = state,
            userScrollEnabled = userScrollEnabled,
        ) {
            AudiobookTeaserWidget(teaser as AudiobookTeaserWidget, widgetWidth, { onTeaserLongClick(it) }, { onTeaserClick(it) }, this.modifier, interactionSource)
        }
    }
}

/**
 * Provides the given breakpoint to the composition so the row renders as it would under that
 * breakpoint. A single sample teaser is enough to show one item.
 */
@Composable
internal fun AudiobooksFavoritesRowPreview(
    breakpoint: LocalBreakpoint,
) {
    CompositionLocalProvider(
        localBreakpoint provides breakpoint,
    ) {
        AudiobookFavoritesRow(
            headline = "Favorites",
            favorites = listOf(
                AudiobookTeaserWidgetPreviewParameter().values.first()
            ).toImmutableList(),
            trackingArgs = TrackingArgs(
                position = 0,
                trackableTeaserBuilder = object : TrackableTeaserBuilder<AudiobookTeaserWidget> {
                    override fun buildTeaser(data: AudiobookTeaserWidget, teaserSet: TrackableTeaserSet, position: Int): TrackableTeaser? = null
                },
                onTrackableTeaserEventListener = object : OnTrackableTeaserEventListener {
                    override fun onTeaserViewed(teaser: TrackableTeaser) {}
                    override fun onTeaserClicked(teaser: TrackableTeaser) {}
                },
            ),
            onHeadlineClick = { },
            onFavoritedAudiobookClick = {},
        )
    }
}
