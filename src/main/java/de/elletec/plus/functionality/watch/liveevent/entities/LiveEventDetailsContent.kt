/*
 * Declares nullable image URLs that every live-event details content variant must expose.
 */
package de.elletec.plus.functionality.watch.liveevent.entities

sealed interface LiveEventDetailsContent {
    val metaLogoUrl: String?
    val heroImageUrl: String?
    val plainLandscape: String?
}
