/*
 * Contract for accepting tracking events and starting an observer that delivers them under a
 * validator.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.unifiedtracking.models.TrackingEvent

interface GTMTrackingDataSource {
    fun trackEvent(event: TrackingEvent)
    fun startEventObserver(validator: TrackingEventValidator)
}
