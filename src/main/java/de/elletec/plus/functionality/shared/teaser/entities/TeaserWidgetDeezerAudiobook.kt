/*
 * Audiobook teaser with id, title and author names; the duration and image URL may be null.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import kotlin.time.Duration

data class TeaserWidgetDeezerAudiobook(
    override val id: String,
    val title: String,
    val authorNames: List<String>,
    val duration: Duration?,
    val teaserImageUrl: String?,
) : TeaserWidgetAudiobook
