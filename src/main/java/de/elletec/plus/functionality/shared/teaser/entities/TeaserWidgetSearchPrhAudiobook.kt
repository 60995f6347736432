/*
 * Holds one audiobook search result for teaser display, with an optional duration and an optional
 * bookshelf entry that records whether it was purchased.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import kotlin.time.Duration

data class TeaserWidgetSearchPrhAudiobook(
    override val id: String,
    val title: String,
    val description: String,
    val teaserImage: PrhSearchTeaserImage,
    val authorNames: List<String>,
    val duration: Duration?,
    val bookshelf: PrhBookshelf?
) : TeaserWidgetSearchAudiobook {
    data class PrhBookshelf(
        val purchased: Boolean
    )
}
