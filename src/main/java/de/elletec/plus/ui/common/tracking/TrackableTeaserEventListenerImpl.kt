package de.elletec.plus.ui.common.tracking
import javax.inject.Inject
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser

/**
 * Implementation for [OnTrackableTeaserEventListener].
 * Allows tracking of teaser viewed and clicked events.
 */
class TrackableTeaserEventListenerImpl @Inject constructor(
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
) : OnTrackableTeaserEventListener {
    /**
     * Called when user clicks on [TrackableTeaser].
     */
    override fun onTeaserClicked(teaser: TrackableTeaser) {
        // Each click is forwarded at once as one Clicked event; nothing is deduplicated here.
        trackAnalyticsEventUseCase(AnalyticsEvent.Teaser.Clicked(teaser))
    }

    /**
     * Called when teaser item becomes visible for user.
     */
    override fun onTeaserViewed(teaser: TrackableTeaser) {
        // Fires on every call, so repeated visibility reports produce repeated Viewed events.
        trackAnalyticsEventUseCase(AnalyticsEvent.Teaser.Viewed(teaser))
    }
}
