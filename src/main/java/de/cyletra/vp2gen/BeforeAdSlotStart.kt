/*
 * Event giving a slot index and an AdType; equality needs both values to match.
 */
package de.cyletra.vp2gen

import de.cyletra.vp2gen.zenvotor.AdType

public data class BeforeAdSlotStart(
    val adSlotIndex: Int,
    val adType: AdType,
) : Event
