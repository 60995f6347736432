package de.elletec.plus.functionality.shared.teaser.entities

import kotlin.time.Duration

/**
 * Optional informations: Author, duration, image could be empty.
 */
data class TeaserWidgetSearchDeezerAudiobook(
    override val id: String,
    val title: String,
    val authorNames: List<*>,
    val duration: Duration?,
    val teaserImageUrl: String?
) : TeaserWidgetSearchAudiobook
