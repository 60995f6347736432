/*
 * Holds the composable lambdas of the favorites row as vals on an object, so each one is built
 * once and reused on every access. favoritesTeaserLambda runs inside a TeaserWidgetScope and
 * passes that scope's widget, width, modifier and click callbacks straight to the
 * AudiobookTeaserWidget composable. favoritesRowLambda renders AudiobookFavoritesRow with two
 * sample teasers whose fields match except for the lock state, PrhUnlocked versus DeezerLocked, so
 * both lock states appear in one row. Tracking is turned off by a builder that returns null and a
 * listener that ignores every event.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.common.compose.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.audiobooks.common.compose.TrackingArgs
import de.elletec.plus.ui.mobile.audiobooks.library.R
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTarget
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.common.compose.teaser.row.TeaserWidgetScope
import kotlinx.collections.immutable.toImmutableList

/**
 * A wrapper for the singleton lambdas of the [AudiobookFavoritesRow].
 */
internal object ComposableSingletonsAudiobookFavoritesRow {

    /**
     * Provides the teaser rows favorites teaser lambda for the [AudiobookFavoritesRow].
     */
    val favoritesTeaserLambda: @Composable TeaserWidgetScope<AudiobookTeaserWidget>.() -> Unit =
        {
            AudiobookTeaserWidget(
                widget = widget,
                widgetWidth = widgetWidth,
                modifier = modifier,
                onTeaserClick = onTeaserClick,
                onTeaserLongClick = onTeaserLongClick,
            )
        }

    /**
     * Provides the preview data for [AudiobookFavoritesRow] with items.
     */
    val favoritesRowLambda: @Composable () -> Unit = {
        AudiobookFavoritesRow(
            title = stringResource(id = R.string.audiobooks_library_row_title),
            trackingArgs = TrackingArgs(
                1,
                // Preview builder that never produces a tracking teaser
                object : TrackableTeaserBuilder<AudiobookTeaserWidget> {
                    // The return type Nothing? lets the compiler enforce that this builder never
                    // produces a tracking teaser. The data, teaser set and position arguments all
                    // go unused.
                    override fun build(
                        data: AudiobookTeaserWidget,
                        teaserSet: TrackableTeaserSet,
                        position: Int,
                    ): Nothing? = null
                },
                object : OnTrackableTeaserEventListener {
                    // Impressions raised by the preview row are dropped here without further
                    // effect.
                    override fun onTeaserImpression(teaser: TrackableTeaser) {}

                    // Teaser clicks are dropped as well. This is independent of the no-op
                    // onTeaserClick lambda passed to the row below, so neither path records or
                    // navigates anywhere.
                    override fun onTeaserClick(teaser: TrackableTeaser) {}
                },
            ),
            favorites = listOf(
                AudiobookTeaserWidget(
                    "rrn",
                    "title",
                    "subTitle",
                    null,
                    null,
                    AudiobookTarget.DETAIL_PAGE,
                    false,
                    AudiobookTeaserWidget.LockState.PrhUnlocked,
                    null,
                ),
                AudiobookTeaserWidget(
                    "rrn",
                    "title",
                    "subTitle",
                    null,
                    null,
                    AudiobookTarget.DETAIL_PAGE,
                    false,
                    AudiobookTeaserWidget.LockState.DeezerLocked,
                    null,
                ),
            ).toImmutableList(),
            onViewAll = {},
            onTeaserClick = {},
        )
    }
}
