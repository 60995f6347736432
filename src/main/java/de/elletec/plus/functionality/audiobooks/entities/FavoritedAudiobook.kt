/*
 * Flat summary of a favorited audiobook. The purchase flag and favorite date may be null.
 */
package de.elletec.plus.functionality.audiobooks.entities

import kotlinx.datetime.Instant

data class FavoritedAudiobook(
    val id: String,
    val origin: Audiobook.Origin,
    val title: String,
    val subTitle: String,
    val teaserImageUrl: String?,
    val purchased: Boolean?,
    val favoriteDate: Instant?
)
