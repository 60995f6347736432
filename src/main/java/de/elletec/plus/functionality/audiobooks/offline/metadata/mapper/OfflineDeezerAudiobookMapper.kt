/*
 * Rebuilds an OfflineDeezerAudiobook from a stored book row and its chapter rows, undoing the text
 * encoding used on write. ISO-8601 durations are parsed back, the release date goes through
 * LocalDate.parse, and stored timestamps go through SqlTimestampMapper. Cover image URLs pass
 * through the caller's mapOfflineImage so that each can be replaced by an offline reference.
 * Chapters keep the order of the list passed in, because nothing here sorts them by index.
 */
package de.elletec.plus.functionality.audiobooks.offline.metadata.mapper

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflineDeezerAudiobookChapterDb
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflineDeezerAudiobookDb
import de.elletec.plus.functionality.audiobooks.offline.mapper.SqlTimestampMapper
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflineDeezerAudiobook
import javax.inject.Singleton
import kotlinx.datetime.LocalDate
import kotlin.time.Duration
import javax.inject.Inject

@Singleton
internal class OfflineDeezerAudiobookMapper @Inject constructor(private val sqlTimestampMapper: SqlTimestampMapper) {

    /**
     * A null stored duration stays null. A non-null string must be valid ISO-8601, or
     * Duration.parseIsoString throws IllegalArgumentException.
     */
    private fun toChapter(audiobookChapterEntity: OfflineDeezerAudiobookChapterDb) = audiobookChapterEntity.run {
        OfflineDeezerAudiobook.Chapter(
            id = rrn,
            index = chapterIndex,
            duration = duration?.let { Duration.parseIsoString(it) },
            title = title,
            deezerId = deezerId,
            deezerMediaId = deezerMediaId,
        )
    }

    /**
     * Keeps only the images that have a stored URL that mapOfflineImage also resolves. For
     * example, {"small" to "a", "large" to null} with a mapper that returns null for "a" yields an
     * empty map.
     */
    private fun mapCoverImages(
        entityCoverImages: Map<String, String?>,
        mapOfflineImage: (String) -> String?,
    ) = entityCoverImages.mapNotNull { (k, v) ->
        v?.let { mapOfflineImage(v)?.let { k to it } }
    }.toMap()

    fun toAudiobook(
        audiobookEntity: OfflineDeezerAudiobookDb,
        audiobookChapterEntities: List<OfflineDeezerAudiobookChapterDb>,
        mapOfflineImage: (String) -> String?,
    ) = audiobookEntity.run {
        OfflineDeezerAudiobook(
            rrn = Rrn(rrn),
            title = title,
            publisher = publisher,
            description = description,
            releaseDate = releaseDate?.let { LocalDate.parse(it) },
            coverImages = mapCoverImages(audiobookEntity.coverImages, mapOfflineImage),
            speakerNames = speakerNames,
            authorNames = authorNames,
            duration = duration?.let { Duration.parseIsoString(it) },
            deezerId = deezerId,
            deezerChapters = audiobookChapterEntities.map(::toChapter),
            downloadDate = sqlTimestampMapper.fromSqlTimestamp(downloadDate),
            updated = sqlTimestampMapper.fromSqlTimestamp(updated),
        )
    }
}
