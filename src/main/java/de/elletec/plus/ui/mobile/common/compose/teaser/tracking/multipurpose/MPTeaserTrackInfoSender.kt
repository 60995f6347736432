/*
 * Reports a teaser view or click to analytics. It first builds a TrackableTeaser through
 * MPTrackableTeaserBuilder, then wraps it in the matching AnalyticsEvent.Teaser type and hands
 * that event to TrackAnalyticsEventUseCase.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose
import javax.inject.Inject
import android.content.Context

import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet

import javax.inject.Singleton

@Singleton
class MPTeaserTrackInfoSender @Inject constructor(
    private val trackableTeaserBuilder: MPTrackableTeaserBuilder,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
) {
    /**
     * Sends a tracked info about a teaser that is taken from the <code>teaserTrackInfo</code> argument.
     * The event type is chosen by its <code>event</code>.
     */
    fun sendTeaserTrackInfo(context: Context, teaserTrackInfo: TeaserTrackInfo) {
        // The row's id, position and headline form the teaser set, while widgetPosition becomes
        // the teaser's own position.
        val teaser = trackableTeaserBuilder.createTrackableTeaser(
            context = context,
            data = teaserTrackInfo.teaserData,
            teaserSet = TrackableTeaserSet(
                id = teaserTrackInfo.rowId,
                position = teaserTrackInfo.rowPosition,
                name = teaserTrackInfo.teaserRowHeadline,
            ),
            position = teaserTrackInfo.widgetPosition,
        )

        // This when has no else branch, so a new TeaserTrackEvent value stops compilation until it
        // gets a branch here.
        val event = when (teaserTrackInfo.teaserTrackEvent) {
            TeaserTrackEvent.VIEWED -> AnalyticsEvent.Teaser.Viewed(teaser)
            TeaserTrackEvent.CLICKED -> AnalyticsEvent.Teaser.Clicked(teaser)
        }

        trackAnalyticsEventUseCase(event)
    }
}
