package de.elletec.plus.entities.common

/**
 * Encodes a tuple of a media and other useful information, such as its origin and
 * whether it was purchased.
 */
data class MediaWithOrigin(
    val media: Media,
    val origin: Any? = null,
    val purchased: Boolean? = null,
)
