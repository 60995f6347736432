/*
 * Describes the video behind a Vod catch-up item; images and episode details default to null when
 * not supplied.
 */
package de.elletec.plus.functionality.watch.livetv.entities

import de.elletec.plus.entities.common.MediaTier

data class CatchUpItemVodMetaData(
    val vodId: String,
    val mediaTier: MediaTier,
    val ageRating: Int,
    val title: String,
    val imageUrlLandscape: String? = null,
    val imageUrlPortrait: String? = null,
    val episodeMetadata: CatchUpEpisodeMetadata? = null
)
