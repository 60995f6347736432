package de.elletec.plus.entities.common

/**
 * All necessary Information about a Media Item.
 *
 * @property contentType       The type of the content such as: Movie/Podcast/Radio/Music..
 * @property mediaTier         The tier of the Media.
 */
data class Media(

    val contentType: ContentType,

    val mediaTier: MediaTier
)
