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
        // The set's categoryPosition is taken from the info's id, not from a separate position
        // field.
        val teaser = trackableTeaserBuilder.createTrackableTeaser(
            context = context,
            data = teaserTrackInfo.teaserData,
            teaserSet = TrackableTeaserSet(
                categoryPosition = teaserTrackInfo.id,
                setPosition = teaserTrackInfo.setPosition,
                name = teaserTrackInfo.name,
            ),
            position = teaserTrackInfo.position,
        )

        // This when has no else branch, so a new TeaserTrackEvent value must get its own event
        // mapping here before it compiles.
        val event = when (teaserTrackInfo.event) {
            TeaserTrackEvent.VIEWED -> AnalyticsEvent.Teaser.Viewed(teaser)
            TeaserTrackEvent.CLICKED -> AnalyticsEvent.Teaser.Clicked(teaser)
        }

        // One analytics event is sent per call, with no deduplication of repeated views or clicks.
        trackAnalyticsEventUseCase(event)
    }
}
