/*
 * Turns a PrhAudiobook into the OfflinePrhAudiobookDb.Upsert value for the offline store, adding
 * one chapter row for each chapter with its DASH URL and clip bounds. Durations become ISO-8601
 * text, the release date its string form and cover images their URLs, which
 * OfflinePrhAudiobookMapper parses back. The book's license and download URLs and each chapter's
 * dashUrl and clipping must be non-null, because !! throws NullPointerException otherwise.
 */
package de.elletec.plus.functionality.audiobooks.offline.metadata.datasource.mapper

import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflinePrhAudiobookChapterDb
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflinePrhAudiobookDb
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class OfflinePrhAudiobookDbUpsertMapper @Inject constructor() {

    /**
     * The chapter duration and clip bounds are always written as ISO-8601 text here, so a clip
     * from zero to five minutes stores "PT0S" and "PT5M".
     */
    private fun toChapterDb(audiobookRrn: String, chapter: PrhAudiobook.PrhChapter) = chapter.run {
        OfflinePrhAudiobookChapterDb(
            rrn = id,
            audiobookRrn = audiobookRrn,
            chapterIndex = index,
            duration = duration.toIsoString(),
            title = title,
            dashUrl = dashUrl!!,
            clipStartPosition = clipping!!.start.toIsoString(),
            clipEndPosition = clipping!!.end.toIsoString(),
        )
    }

    fun toUpsert(
        prhAudiobook: PrhAudiobook,
        updated: String,
    ) = prhAudiobook.run {
        OfflinePrhAudiobookDb.Upsert(
            rrn = id,
            title = title,
            publisher = publisher,
            description = description,
            releaseDate = releaseDate?.toString(),
            coverImages = coverImages.mapValues { it.value.url },
            speakerNames = speakerNames,
            authorNames = authorNames,
            duration = duration?.toIsoString(),
            widevineLicenseUrl = widevineLicense!!.url,
            widevineDownloadLicenseUrl = widevineDownloadLicense!!.url,
            dashDownloadUrl = dashDownloadUrl!!,
            chapters = prhChapters.map { toChapterDb(prhAudiobook.id, it) },
            updated = updated,
        )
    }
}
