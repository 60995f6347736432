/*
 * Serializable playlist record whose endless_mode key may be absent, decoding to null.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MusicPlaylist(
    val id: String,
    @SerialName("endless_mode") val endlessMode: Boolean? = null,
)
