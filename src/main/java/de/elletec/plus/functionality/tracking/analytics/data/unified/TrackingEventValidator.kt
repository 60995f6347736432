/*
 * Contract the batch sender checks once per tick and then applies to each event, sanitize before
 * enrich.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.unifiedtracking.models.TrackingEvent

interface TrackingEventValidator {
    fun isEnabled(): Boolean
    fun sanitize(event: TrackingEvent): TrackingEvent
    fun enrich(event: TrackingEvent): TrackingEvent
}
