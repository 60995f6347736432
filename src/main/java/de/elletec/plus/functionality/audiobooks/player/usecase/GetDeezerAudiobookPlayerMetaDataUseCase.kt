/*
 * Builds audiobook player metadata for a Deezer track, emitting a value each time the cached
 * audiobook loads successfully. getPlayerMetaData checks the track context type: audiobook tracks
 * go through a cache lookup keyed by the mapped audiobook rrn. Successful load events are
 * unwrapped, and events with no data are dropped. Each remaining audiobook is then combined with
 * the track's chapter. Any other context type yields a single null emission.
 */
package de.elletec.plus.functionality.audiobooks.player.usecase

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook
import de.elletec.plus.functionality.audiobooks.player.mapper.DeezerAudiobookChapterRrnMapper
import de.elletec.plus.functionality.audiobooks.player.mapper.DeezerAudiobookRrnMapper
import de.elletec.plus.functionality.audiobooks.player.model.AudiobooksPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.interactor.usecases.audiobooks.GetCachedConsideredAudiobookUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject

class GetDeezerAudiobookPlayerMetaDataUseCase @Inject constructor(
    private val deezerAudiobookRrnMapper: DeezerAudiobookRrnMapper,
    private val deezerAudiobookChapterRrnMapper: DeezerAudiobookChapterRrnMapper,
    private val getCachedConsideredAudiobookUseCase: GetCachedConsideredAudiobookUseCase,
) {

    /**
     * The chapter title falls back to an empty string when no chapter matches the track id, and
     * the thumbnail is null when no "fullscreenPlayer" cover exists.
     */
    private fun createMetaDataForAudiobook(metaData: MediaPlayerMetaData.Deezer) =
        getCachedConsideredAudiobookUseCase.getCachedAudiobook(deezerAudiobookRrnMapper(metaData.track).value)
            .toAudiobookResponse().toAudiobook()
            .map { audiobook ->
                AudiobooksPlayerMetaData(
                    chapterRrn = deezerAudiobookChapterRrnMapper(metaData.track).value,
                    audiobookRrn = audiobook.id,
                    toolbarSubTitle = audiobook.title,
                    audioTitle = (audiobook as DeezerAudiobook).findChapterById(
                        metaData.track.id,
                    )?.title ?: "",
                    audioSubTitle = audiobook.authorNames.joinToString(),
                    thumbnailUrl = audiobook.coverImages.get("fullscreenPlayer")?.url,
                )
            }

    /**
     * Returns the first chapter whose deezerId equals the given id, or null if none matches.
     */
    private fun DeezerAudiobook.findChapterById(chapterDeezerId: String) =
        deezerChapters.find { it.deezerId == chapterDeezerId }

    private fun Flow<AudiobookResponse<Audiobook>>.toAudiobook() =
        mapNotNull { audiobookResponse -> audiobookResponse.data }

    /**
     * Non-Success events and Success events with null data are filtered out rather than emitted.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Flow<LoadEvent<*>>.toAudiobookResponse() =
        mapNotNull { response -> (response as? LoadEvent.Success<*>)?.data as AudiobookResponse<Audiobook>? }

    fun getPlayerMetaData(
        metaData: MediaPlayerMetaData.Deezer,
    ): Flow<AudiobooksPlayerMetaData?> {
        // A non-audiobook context still emits one null, so collectors receive a value instead of
        // an empty flow.
        if ((metaData).track.context.type == MediaType.AUDIOBOOK) {
            return createMetaDataForAudiobook(metaData)
        }
        return flowOf(null)
    }
}
