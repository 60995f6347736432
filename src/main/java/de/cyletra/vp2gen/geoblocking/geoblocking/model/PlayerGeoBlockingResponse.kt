/*
 * Parsed geo-blocking reply; a flag absent from the JSON stays false, so playback is denied.
 */
package de.cyletra.vp2gen.geoblocking.geoblocking.model

import com.google.gson.annotations.SerializedName

data class PlayerGeoBlockingResponse(
    @SerializedName("isAllowed") val isAllowed: Boolean = false,
    @SerializedName("dualAudio") val dualAudio: Boolean = false,
)
