/*
 * Event with slot index, ad index and AdType; generated equality compares all three values.
 */
package de.cyletra.vp2gen

import de.cyletra.vp2gen.zenvotor.AdType

data class OnAdStarted(
    val adSlotIndex: Int,
    val adIndex: Int,
    val adType: AdType
) : Event
