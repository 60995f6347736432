@file:JvmName("ContentTypeKt")

package de.elletec.plus.entities.common

/**
 * Contains all Content Types related to Watch
 */
fun ContentType.isWatchType() = this in listOf(ContentType.WATCH_FORMAT, ContentType.WATCH_EPISODE, ContentType.MOVIE, ContentType.LIVE_EVENT, ContentType.STATION, ContentType.FAST_STATION)
