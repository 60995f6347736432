/*
 * Sends an analytics event when a favorite is toggled, choosing the event type from the state
 * before the change.
 */
package de.elletec.plus.functionality.music.mediaplayer

import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import javax.inject.Inject

class TrackFavoredUseCase @Inject constructor(
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
) {
    fun trackFavoriteChange(
        wasFavored: Boolean,
        musicTrackableContent: MusicTrackableContent,
    ) {
        // The flag is the old state: wasFavored = true means the item is being unfavored, so a
        // Removed event is sent; false sends Added.
        trackAnalyticsEventUseCase(
            event = if (wasFavored) {
                AnalyticsEvent.FavoriteEvent.Removed(
                    content = musicTrackableContent,
                )
            } else {
                AnalyticsEvent.FavoriteEvent.Added(
                    content = musicTrackableContent,
                )
            },
        )
    }
}
