/*
 * Request body carrying a chapter identifier and the played position within that chapter, both as
 * strings.
 */
package de.elletec.plus.framework.ds.retrofit.models.audiobooks

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiAudiobooksSaveListenProgressRequest(
    val chapterRrn: String,
    val playedDurationInChapter: String,
)
