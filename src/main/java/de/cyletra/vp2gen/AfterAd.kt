/*
 * Event with a slot index and an ad index; two instances are equal only when both match.
 */
package de.cyletra.vp2gen

public data class AfterAd(
    val adSlotIndex: Int,
    val adIndex: Int,
) : Event
