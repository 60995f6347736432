/*
 * Chooses where the mini player's metadata comes from by the track context's media type. Audiobook
 * contexts go through the cached audiobook lookup, which emits once for each successful load
 * event. Every other type becomes a single emission: the fetched track converted to mini player
 * metadata, or null while no track has been fetched. getMetaData is the entry point, and
 * getAudiobookMetaData is its audiobook branch, built on the cache use case's flow of load events.
 */
package de.elletec.plus.ui.mobile.miniaudioplayer.usecase

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MiniAudioPlayerContentType
import de.elletec.plus.functionality.player.combined.entities.MiniAudioPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.toMiniAudioPlayerMetaData
import de.elletec.plus.interactor.usecases.audiobooks.GetCachedConsideredAudiobookUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * The mini player's texts and cover for what the music SDK plays: a music track shows its fetched track (none yet
 * gives null), an audiobook chapter the chapter title, the authors and the cover of its cached audiobook.
 */
class GetDeezerMiniAudioPlayerMetaDataUseCase @Inject constructor(
    private val cachedConsideredAudiobookUseCase: GetCachedConsideredAudiobookUseCase,
) {

    fun getMetaData(metaData: MediaPlayerMetaData.Deezer): Flow<MiniAudioPlayerMetaData?> =
        if (metaData.track.context.type == MediaType.AUDIOBOOK) {
            getAudiobookMetaData(metaData)
        } else {
            // flowOf emits this one value and completes, so a track fetched later does not reach
            // this flow; a new value needs a new call with new metadata.
            flowOf(metaData.fetchedTrack?.toMiniAudioPlayerMetaData())
        }

    /**
     * mapNotNull drops every load event that is not a Success, so nothing is emitted while loading
     * or on error. The title comes from the chapter whose deezerId equals the track id, or is
     * blank when no DeezerChapter matches. The authors are joined with joinToString's default ",
     * ". The cover is the "fullscreenPlayer" entry, or null when that entry is absent.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getAudiobookMetaData(metaData: MediaPlayerMetaData.Deezer): Flow<MiniAudioPlayerMetaData> =
        cachedConsideredAudiobookUseCase
            .getCachedAudiobook("rrn:audiobooks:deezer:title:${metaData.track.context.id}")
            .mapNotNull { loadEvent -> ((loadEvent as? LoadEvent.Success<*>)?.data as AudiobookResponse<Audiobook>?)?.data }
            .map { audiobook ->
                MiniAudioPlayerMetaData(
                    id = metaData.track.id,
                    title = audiobook.chapters.firstOrNull { (it as? DeezerAudiobook.DeezerChapter)?.deezerId == metaData.track.id }?.title ?: "",
                    subtitle = audiobook.authorNames.joinToString(),
                    headline = audiobook.title,
                    cover = audiobook.coverImages["fullscreenPlayer"]?.url,
                    trackContext = metaData.track.context,
                    miniAudioPlayerContentType = MiniAudioPlayerContentType.AUDIOBOOK,
                )
            }
}
