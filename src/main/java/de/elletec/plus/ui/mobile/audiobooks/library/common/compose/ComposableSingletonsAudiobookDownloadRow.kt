/*
 * Holds the composable lambdas of the downloaded-audiobooks row as vals on an object, so each
 * lambda is created once and the same instance is returned on every access. The teaser lambda is
 * an extension on TeaserWidgetScope. It reads the current widget, its width, the modifier and both
 * click callbacks from that scope and forwards them unchanged to audiobookDownloadedWidget. The
 * two preview lambdas feed AudiobookDownloadRow fixed data with tracking turned off. One shows a
 * horizontal list of two waiting downloads of 20 and 40 seconds that share one identifier and
 * title. The other shows a vertical list with no items.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.common.compose.TrackingArgs
import de.elletec.plus.ui.mobile.audiobooks.library.R
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedWidget
import de.elletec.plus.ui.mobile.audiobooks.library.l1.compose.audiobookDownloadedWidget
import de.elletec.plus.ui.mobile.common.compose.teaser.row.TeaserWidgetScope
import kotlinx.collections.immutable.toImmutableList
import kotlin.time.Duration.Companion.seconds

/**
 * A wrapper for the singleton lambdas of the [AudiobookDownloadRow].
 */
internal object ComposableSingletonsAudiobookDownloadRow {

    /**
     * Provides the teaser lambda for the [AudiobookDownloadRow].
     */
    val teaserRowLambda: @Composable TeaserWidgetScope<AudiobookDownloadedWidget>.() -> Unit =
        {
            audiobookDownloadedWidget(
                widget = widget,
                widgetWidth = widgetWidth,
                modifier = modifier,
                onTeaserClick = onTeaserClick,
                onTeaserLongClick = onTeaserLongClick,
            )
        }

    /**
     * Provides the preview data for [AudiobookDownloadRow] with items.
     */
    val downloadedRowLambda: @Composable () -> Unit = {
        AudiobookDownloadRow(
            title = stringResource(id = R.string.audiobooks_downloaded_audiobooks),
            trackingArgs = TrackingArgs(
                1,
                // Preview builder that never produces a tracking teaser
                object : TrackableTeaserBuilder<AudiobookDownloadedWidget> {
                    // Declaring the return type as Nothing? narrows whatever nullable type the
                    // interface declares, so the compiler guarantees that the result is null. The
                    // widget, teaser set and position arguments are all ignored.
                    override fun build(
                        data: AudiobookDownloadedWidget,
                        teaserSet: TrackableTeaserSet,
                        position: Int,
                    ): Nothing? = null
                },
                object : OnTrackableTeaserEventListener {
                    // The empty body discards any impression reported while the preview is shown
                    // instead of passing it on.
                    override fun onTeaserImpression(teaser: TrackableTeaser) {}

                    // Teaser clicks also end here with no effect. The row's own onTeaserClick
                    // argument below is a separate no-op lambda.
                    override fun onTeaserClick(teaser: TrackableTeaser) {}
                },
            ),
            downloadedAudiobooks = listOf(
                AudiobookDownloadedWidget("rrn", "title", 20.seconds, null, DownloadState.Waiting, true, null),
                AudiobookDownloadedWidget("rrn", "title", 40.seconds, null, DownloadState.Waiting, true, null),
            ).toImmutableList(),
            onViewAll = {},
            onTeaserClick = {},
            isHorizontalList = true,
        )
    }

    /**
     * Provides the preview data for [AudiobookDownloadRow] without any items.
     */
    val emptyDownloadRowLambda: @Composable () -> Unit = {
        AudiobookDownloadRow(
            title = stringResource(id = R.string.audiobooks_downloaded_audiobooks),
            trackingArgs = TrackingArgs(
                1,
                // Preview builder that never produces a tracking teaser
                object : TrackableTeaserBuilder<AudiobookDownloadedWidget> {
                    // This is the same null-returning builder as in the populated preview. Each
                    // run of this lambda creates a fresh anonymous instance, because the object
                    // expression sits inside the lambda body.
                    override fun build(
                        data: AudiobookDownloadedWidget,
                        teaserSet: TrackableTeaserSet,
                        position: Int,
                    ): Nothing? = null
                },
                object : OnTrackableTeaserEventListener {
                    // Discards any impression it receives, as in the populated preview.
                    override fun onTeaserImpression(teaser: TrackableTeaser) {}

                    // Discards clicks in the same way.
                    override fun onTeaserClick(teaser: TrackableTeaser) {}
                },
            ),
            downloadedAudiobooks = listOf<AudiobookDownloadedWidget>().toImmutableList(),
            onViewAll = {},
            onTeaserClick = {},
            isHorizontalList = false,
        )
    }
}
