/*
 * Room table of offline audiobooks keyed by rrn, plus an Upsert shape for writes. Upsert carries a
 * chapter list but no download date, so the caller must supply downloadDate when turning it into a
 * row. Room stores the map and list columns only through type converters.
 */
package de.elletec.plus.functionality.audiobooks.offline.db.metadata

import androidx.room.Entity

/**
 * rrn is the sole key, so two rows can never share the same rrn.
 */
@Entity(primaryKeys = ["rrn"])
internal data class OfflinePrhAudiobookDb(
    val rrn: String,
    val title: String,
    val publisher: String?,
    val description: String,
    val releaseDate: String?,
    val coverImages: Map<String, String>,
    val speakerNames: List<String>,
    val authorNames: List<String>,
    val duration: String?,
    val widevineLicenseUrl: String,
    val widevineDownloadLicenseUrl: String,
    val dashDownloadUrl: String,
    val downloadDate: String,
    val updated: String,
) {
    /**
     * Unlike the entity, this holds chapters and has no downloadDate field.
     */
    data class Upsert(
        val rrn: String,
        val title: String,
        val publisher: String?,
        val description: String,
        val releaseDate: String?,
        val coverImages: Map<String, String>,
        val speakerNames: List<String>,
        val authorNames: List<String>,
        val duration: String?,
        val widevineLicenseUrl: String,
        val widevineDownloadLicenseUrl: String,
        val dashDownloadUrl: String,
        val chapters: List<OfflinePrhAudiobookChapterDb>,
        val updated: String,
    )

    /**
     * The empty companion lets extension functions be declared on OfflinePrhAudiobookDb itself.
     */
    companion object
}
