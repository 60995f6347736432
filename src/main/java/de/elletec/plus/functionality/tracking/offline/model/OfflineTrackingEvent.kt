/*
 * Domain model of one offline tracking event, with every field held as a String.
 */
package de.elletec.plus.functionality.tracking.offline.model

data class OfflineTrackingEvent(
    val id: String,
    val name: String,
    val emittedAt: String,
    val value: String
)
