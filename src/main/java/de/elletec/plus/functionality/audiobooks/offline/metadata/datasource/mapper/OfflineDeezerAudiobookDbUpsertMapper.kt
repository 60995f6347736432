/*
 * Turns a DeezerAudiobook into the OfflineDeezerAudiobookDb.Upsert value for the offline store,
 * with one chapter row for each chapter. Durations become ISO-8601 text, the release date its
 * string form and each cover image its URL, so that OfflineDeezerAudiobookMapper can parse them
 * back when reading. The caller supplies the updated stamp.
 */
package de.elletec.plus.functionality.audiobooks.offline.metadata.datasource.mapper

import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflineDeezerAudiobookChapterDb
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflineDeezerAudiobookDb
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class OfflineDeezerAudiobookDbUpsertMapper @Inject constructor() {

    /**
     * Builds one chapter row tied to its book through audiobookRrn; a null chapter duration stays
     * null rather than becoming text.
     */
    private fun toChapterDb(
        audiobookRrn: String,
        chapter: DeezerAudiobook.DeezerChapter,
    ) = chapter.run {
        OfflineDeezerAudiobookChapterDb(
            rrn = id,
            audiobookRrn = audiobookRrn,
            chapterIndex = index,
            duration = duration?.toIsoString(),
            title = title,
            deezerId = deezerId,
            deezerMediaId = deezerMediaId,
        )
    }

    fun toUpsert(
        deezerAudiobook: DeezerAudiobook,
        updated: String,
    ) = deezerAudiobook.run {
        OfflineDeezerAudiobookDb.Upsert(
            rrn = id,
            title = title,
            publisher = publisher,
            description = description,
            releaseDate = releaseDate?.toString(),
            coverImages = coverImages.mapValues { it.value.url },
            speakerNames = speakerNames,
            authorNames = authorNames,
            duration = duration?.toIsoString(),
            deezerId = deezerId,
            chapters = deezerChapters.map { toChapterDb(deezerAudiobook.id, it) },
            updated = updated,
        )
    }
}
