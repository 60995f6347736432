/*
 * Holds ad slots plus live-stream query parameters, and splits the slots by ad type on each read.
 */
package de.cyletra.vp2gen.model.advertising

import de.cyletra.vp2gen.zenvotor.AdType

data class Advertising(
    val slots: List<AdvertisingSlot> = emptyList(),
    val liveStreamQueryParameters: Map<String, String> = emptyMap()
) {
    val nonLinearRollSlots: List<AdvertisingSlot>
        get() = this.slots.filter { it.adType == AdType.NON_LINEAR }

    /**
     * Every type except NON_LINEAR counts as linear here, and slots with equal offsets keep their
     * list order.
     */
    val sortedLinearAds: List<AdvertisingSlot>
        get() = this.slots.filter { it.adType != AdType.NON_LINEAR }.sortedBy { it.offset }
}
