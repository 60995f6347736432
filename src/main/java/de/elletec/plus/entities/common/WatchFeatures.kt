package de.elletec.plus.entities.common

/**
 * Value-compared pair of flags for content download and bookmark watching.
 */
data class WatchFeatures(
    val contentDownload: Boolean,
    val bookmarkWatch: Boolean,
)
