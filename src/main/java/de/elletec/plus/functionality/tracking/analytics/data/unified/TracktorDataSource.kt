/*
 * Contract for starting a tracker, recording tracking events on it and setting its consent string.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.unifiedtracking.models.TrackingEvent

interface TracktorDataSource {
    fun initialize()
    fun sendEvent(event: TrackingEvent)
    fun setConsent(consent: String)
}
