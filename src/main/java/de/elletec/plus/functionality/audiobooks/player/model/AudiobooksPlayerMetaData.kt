/*
 * Groups a chapter RRN, an optional audiobook RRN, toolbar and audio titles, and an optional
 * thumbnail URL.
 */
package de.elletec.plus.functionality.audiobooks.player.model

data class AudiobooksPlayerMetaData(
    val chapterRrn: String,
    val audiobookRrn: String?,
    val toolbarSubTitle: String,
    val audioTitle: String,
    val audioSubTitle: String,
    val thumbnailUrl: String?,
)
