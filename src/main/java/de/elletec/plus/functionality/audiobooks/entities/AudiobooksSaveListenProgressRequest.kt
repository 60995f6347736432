/*
 * Carries a chapter reference and its played position, both as plain strings.
 */
package de.elletec.plus.functionality.audiobooks.entities

data class AudiobooksSaveListenProgressRequest(
    val chapterRrn: String,
    val playedDurationInChapter: String
)
