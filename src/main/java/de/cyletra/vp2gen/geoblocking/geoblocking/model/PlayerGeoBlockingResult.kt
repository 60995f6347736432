/*
 * Pairs a geo-blocking response with the stream id and StreamType it was fetched for.
 */
package de.cyletra.vp2gen.geoblocking.geoblocking.model

import de.cyletra.vp2gen.model.source.StreamType

data class PlayerGeoBlockingResult(
    val id: String,
    val type: StreamType,
    val response: PlayerGeoBlockingResponse
)
