/*
 * Event with one value; two instances are equal exactly when their contentId strings are equal.
 */
package de.cyletra.vp2gen

data class GeoBlocked(
    val contentId: String
) : Event
