/*
 * Holds one programme guide entry with its time span; episodeTitle, images and genres are
 * optional, description is not.
 */
package de.elletec.plus.functionality.watch.livetv.entities

import kotlinx.datetime.Instant

data class EpgItem(
    val id: String,
    val title: String,
    val episodeTitle: String?,
    val description: String,
    val imageUrl: String?,
    val genres: List<String>?,
    val artworkLandscapeUrl: String?,
    val type: EpgItemType,
    val start: Instant,
    val end: Instant,
)
