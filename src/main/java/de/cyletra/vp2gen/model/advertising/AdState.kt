/*
 * Pairs the number of ads in an ad slot with which one is current.
 */
package de.cyletra.vp2gen.model.advertising

data class AdState(
    val adsInAdSlot: Int,
    val currentAdInAdSlot: Int
)
