/*
 * Event holding two Int indices and an AdMetadata; the generated equality compares all three.
 */
package de.cyletra.vp2gen

import de.cyletra.vp2gen.zenvotor.model.AdMetadata

public data class AdMetadataAvailable(
    val adSlotIndex: Int,
    val adIndex: Int,
    val adMetadata: AdMetadata,
) : Event
