package de.cyletra.vp2gen.zenvotor.model

import de.cyletra.vp2gen.zenvotor.AdType

/**
 * Metadata of the ad that is playing. length is in seconds; null where the ad server gave none.
 */
data class AdMetadata(
    val id: String,
    val formOfAdvertising: AdForm,
    val type: AdType? = null,
    val length: Int? = null,
    val totalClips: Int? = null,
    val universalId: String? = null,
)
