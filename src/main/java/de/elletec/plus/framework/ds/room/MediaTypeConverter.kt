package de.elletec.plus.framework.ds.room

import de.elletec.plus.entities.common.MediaType

/**
 * Room converter storing a [MediaType] by its name (the podcast DAO and the re-access DAO call it
 * by different member names).
 */
class MediaTypeConverter {

    fun mediaTypeToString(mediaType: MediaType): String = mediaType.name

    fun stringToMediaType(value: String): MediaType = MediaType.valueOf(value)

    fun toMediaString(mediaType: MediaType): String = mediaType.name

    fun toMediaType(value: String): MediaType = MediaType.valueOf(value)
}
