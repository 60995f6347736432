/*
 * Holds an audiobook teaser's title, image, authors and, when known, its duration and bookshelf
 * purchase flag; the private fields still count in equals, hashCode and copy.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import kotlin.time.Duration

/**
 * Duration and bookshelf may be missing.
 */
data class TeaserWidgetPrhAudiobook(
    override val id: String,
    val title: String,
    private val description: String,
    val teaserImage: PrhTeaserImage,
    val authorNames: List<*>,
    private val duration: Duration?,
    val bookshelf: PrhBookshelf?,
) : TeaserWidgetAudiobook {

    data class PrhBookshelf(
        val purchased: Boolean
    )
}
