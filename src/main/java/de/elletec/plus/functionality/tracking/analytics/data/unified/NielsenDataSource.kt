/*
 * Contract for initializing an event sender and passing tracking events to it.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.unifiedtracking.models.TrackingEvent

interface NielsenDataSource {
    fun initialize()
    fun sendEvent(event: TrackingEvent)
}
