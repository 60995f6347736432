/*
 * Describes one playable track as a Serializable data class. Only id, cbcStreamType and
 * playerConfig must be given, and every other property has a default, so callers can build
 * variants with named arguments or copy().
 */
package de.elletec.plus.functionality.player.cbccommon.entities

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import java.io.Serializable
import java.net.URI
import kotlin.time.Duration

data class CbcTrack(
    val adTag: String? = null,
    val id: String,
    val parentId: String? = null,
    val title: String = "",
    val format: String = "",
    val genre: String? = null,
    val duration: Int = 0,
    val isLivestream: Boolean = false,
    val artworkURI: URI? = null,
    val subTitle: String? = null,
    val headLine: String? = null,
    val radioStation: String? = null,
    val cbcStreamType: CbcStreamType,
    val playerConfig: PlayerConfig,
    val thumbnailUrl: String? = null,
    val startAtTime: Int = 0,
    val ageRating: Int? = null,
    val nextTrackId: String? = null,
    val station: String? = null,
    val canonicalUrl: String? = null,
    val clipping: Clipping? = null,
    val heartbeatIdentifier: String? = null,
    val isAutoPlay: Boolean = false,
) : Serializable {
    /**
     * Pairs a start and an end Duration. Nothing here requires start to come before end, and a
     * track with null clipping has no clip range.
     */
    data class Clipping(
        val start: Duration,
        val end: Duration,
    )
}
