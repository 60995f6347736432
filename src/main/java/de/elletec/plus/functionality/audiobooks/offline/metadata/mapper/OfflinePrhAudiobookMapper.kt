/*
 * Rebuilds an OfflinePrhAudiobook from a stored book row and its chapter rows, reversing the text
 * encoding of OfflinePrhAudiobookDbUpsertMapper. Chapter durations and clip bounds are always
 * parsed from ISO-8601 strings, while the book's duration and release date are parsed only when
 * present. Cover image URLs go through the caller's mapOfflineImage, and the Widevine license and
 * DASH download URLs are copied as stored. Chapters keep the order of the list given.
 */
package de.elletec.plus.functionality.audiobooks.offline.metadata.mapper

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflinePrhAudiobookChapterDb
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflinePrhAudiobookDb
import de.elletec.plus.functionality.audiobooks.offline.mapper.SqlTimestampMapper
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflinePrhAudiobook
import javax.inject.Singleton
import kotlinx.datetime.LocalDate
import kotlin.time.Duration
import javax.inject.Inject

@Singleton
internal class OfflinePrhAudiobookMapper @Inject constructor(private val sqlTimestampMapper: SqlTimestampMapper) {

    /**
     * Unlike in the Deezer chapter mapping, every duration field here is parsed without a null
     * check. A malformed string therefore throws IllegalArgumentException, and the whole book
     * fails to map.
     */
    private fun toChapter(audiobookChapterEntity: OfflinePrhAudiobookChapterDb) = OfflinePrhAudiobook.Chapter(
        id = audiobookChapterEntity.rrn,
        index = audiobookChapterEntity.chapterIndex,
        duration = Duration.parseIsoString(audiobookChapterEntity.duration),
        title = audiobookChapterEntity.title,
        dashUrl = audiobookChapterEntity.dashUrl,
        clipStartPosition = Duration.parseIsoString(audiobookChapterEntity.clipStartPosition),
        clipEndPosition = Duration.parseIsoString(audiobookChapterEntity.clipEndPosition),
    )

    /**
     * Filters images as the Deezer mapper does: an image is dropped when its stored URL is null or
     * when mapOfflineImage returns null. So {"small" to "x"} keeps "small" only if
     * mapOfflineImage("x") is non-null.
     */
    private fun mapCoverImages(
        entityCoverImages: Map<String, String?>,
        mapOfflineImage: (String) -> String?,
    ) = entityCoverImages.mapNotNull { (k, v) ->
        v?.let { mapOfflineImage(v)?.let { k to it } }
    }.toMap()

    fun toAudiobook(
        audiobookEntity: OfflinePrhAudiobookDb,
        audiobookChapterEntities: List<OfflinePrhAudiobookChapterDb>,
        mapOfflineImage: (String) -> String?,
    ) = audiobookEntity.run {
        OfflinePrhAudiobook(
            rrn = Rrn(rrn),
            title = title,
            publisher = publisher,
            description = description,
            releaseDate = releaseDate?.let { LocalDate.parse(it) },
            coverImages = mapCoverImages(audiobookEntity.coverImages, mapOfflineImage),
            speakerNames = speakerNames,
            authorNames = authorNames,
            duration = duration?.let { Duration.parseIsoString(it) },
            prhChapters = audiobookChapterEntities.map(::toChapter),
            widevineLicenseUrl = widevineLicenseUrl,
            widevineDownloadLicenseUrl = widevineDownloadLicenseUrl,
            dashDownloadUrl = dashDownloadUrl,
            downloadDate = sqlTimestampMapper.fromSqlTimestamp(downloadDate),
            updated = sqlTimestampMapper.fromSqlTimestamp(updated),
        )
    }
}
