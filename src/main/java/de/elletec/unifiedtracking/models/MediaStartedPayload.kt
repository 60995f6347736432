/*
 * Payload pairing the started media with an integer offset; when input omits downloaded, decoding
 * leaves it null.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class MediaStartedPayload(
    override val media: Media,
    val offset: Int,
    override val downloaded: Boolean? = null
) : MediaPayload
