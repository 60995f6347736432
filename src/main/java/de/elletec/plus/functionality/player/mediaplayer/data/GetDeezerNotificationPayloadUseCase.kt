/*
 * Builds the notification payload (playing flag, title, subtitle, cover bitmap, actions, duration)
 * for Deezer playback. For audiobook contexts, it reads a cached audiobook flow, keeps only
 * successful load events that carry data, and uses the first one. The chapter is matched by the
 * track id. For other contexts, it reads the fetched track and picks an album picture variant
 * based on the requested cover size. Cover loading is handed to the bitmap use case and skipped
 * when there is no URL.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import android.graphics.Bitmap
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook
import de.elletec.plus.functionality.music.LoadBitmapUseCase
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.interactor.usecases.audiobooks.GetCachedConsideredAudiobookUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject

@Singleton
class GetDeezerNotificationPayloadUseCase @Inject constructor(
    private val loadBitmapUseCase: LoadBitmapUseCase,
    private val getCachedConsideredAudiobookUseCase: GetCachedConsideredAudiobookUseCase,
) {
    private suspend fun createNotificationPayloadForAudiobook(
        metaData: MediaPlayerMetaData.Deezer,
        state: MediaPlayerState,
        notificationCoverSize: Int
    ): NotificationPayload {
        // The cache key is built from the track's context id. The call to first() suspends until a
        // usable audiobook arrives, and throws NoSuchElementException if the flow completes
        // without one.
        return getCachedConsideredAudiobookUseCase
            .getCachedAudiobook("rrn:audiobooks:deezer:title:${metaData.track.context.id}")
            .toAudiobookResponse()
            .toAudiobook()
            .map { audiobook ->
                val isPlaying: Boolean = state == MediaPlayerState.PLAYING
                // Assumes the cached audiobook is a DeezerAudiobook; any other subtype makes this
                // cast throw ClassCastException.
                val deezerAudiobook = audiobook as DeezerAudiobook
                // If no chapter matches the track id, the title falls back to an empty string and
                // the duration below falls back to 0.
                val title = findChapterInAudiobook(deezerAudiobook, metaData.track.id)?.title ?: ""
                val artistName = deezerAudiobook.authorNames.joinToString()
                // If the map has no entry under this key, the URL is null and the notification
                // shows no cover.
                val coverImage = deezerAudiobook.coverImages["fullscreenPlayer"]
                val artworkBitmap = loadCoverBitmap(coverImage?.url, notificationCoverSize)

                val actions = defaultActions
                // The chapter duration is truncated to whole seconds, so 90.7 seconds becomes 90.
                val progressDuration = findChapterInAudiobook(deezerAudiobook, metaData.track.id)?.duration?.inWholeSeconds?.toInt() ?: 0

                NotificationPayload(
                    isPlaying = isPlaying,
                    title = title,
                    content = artistName,
                    cover = artworkBitmap,
                    secondaryActions = actions,
                    duration = progressDuration
                )
            }
            .first()
    }

    suspend fun createNotificationPayload(
        playable: MediaPlayerMetaData.Deezer,
        state: MediaPlayerState,
        notificationCoverSize: Int,
    ): NotificationPayload {
        return when (playable.track.context.type) {
            MediaType.AUDIOBOOK -> {
                return createNotificationPayloadForAudiobook(
                    playable,
                    state,
                    notificationCoverSize
                )
            }
            else -> {

                val coverSize = chooseCoverSize(notificationCoverSize)
                val coverUrl = selectAlbumCoverUrl(coverSize, playable.fetchedTrack?.album)

                // A null fetchedTrack gives an empty title and subtitle, duration 0 and no cover.
                // The bitmap is requested at the notification's own size, not at the chosen
                // variant's size.
                NotificationPayload(
                    isPlaying = state == MediaPlayerState.PLAYING,
                    title = playable.fetchedTrack?.title ?: "",
                    content = playable.fetchedTrack?.artists?.firstOrNull()?.name ?: "",
                    cover = loadCoverBitmap(
                        url = coverUrl,
                        notificationCoverSize = notificationCoverSize
                    ),
                    secondaryActions = defaultActions,
                    duration = playable.fetchedTrack?.duration ?: 0,
                )
            }
        }
    }

    /**
     * Drops non-success events as well as Success events whose data is null. The cast to
     * AudiobookResponse is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Flow<LoadEvent<*>>.toAudiobookResponse(): Flow<AudiobookResponse<out Audiobook>> =
        mapNotNull { loadEvent ->
            (loadEvent as? LoadEvent.Success)?.data as AudiobookResponse<out Audiobook>?
        }

    /**
     * Responses without an audiobook are skipped rather than ending the flow.
     */
    private fun Flow<AudiobookResponse<out Audiobook>>.toAudiobook(): Flow<Audiobook> = mapNotNull { audiobookResponse -> audiobookResponse.data }

    private fun selectAlbumCoverUrl(
        deezerAlbumCoverSize: DeezerAlbumCoverSize,
        album: Album?
    ): String? =
        when (deezerAlbumCoverSize) {
            // A null album or pictures object yields a null URL.
            DeezerAlbumCoverSize.SMALL -> album?.pictures?.small
            DeezerAlbumCoverSize.MEDIUM -> album?.pictures?.medium
            DeezerAlbumCoverSize.LARGE -> album?.pictures?.large
        }

    /**
     * Returns the smallest variant at least as large as the request. A request equal to
     * MEDIUM.size gives MEDIUM, and one pixel more gives LARGE.
     */
    private fun chooseCoverSize(notificationCoverSize: Int): DeezerAlbumCoverSize {
        if (notificationCoverSize <= DeezerAlbumCoverSize.SMALL.size) return DeezerAlbumCoverSize.SMALL
        if (notificationCoverSize <= DeezerAlbumCoverSize.MEDIUM.size) return DeezerAlbumCoverSize.MEDIUM
        return DeezerAlbumCoverSize.LARGE
    }

    /**
     * If several chapters share the id, the first one in list order wins.
     */
    private fun findChapterInAudiobook(audiobook: DeezerAudiobook, chapterDeezerId: String): DeezerAudiobook.DeezerChapter? =
        audiobook.chapters.firstOrNull { it.deezerId == chapterDeezerId }

    /**
     * A null URL returns null without calling the loader.
     */
    private suspend fun loadCoverBitmap(url: String?, notificationCoverSize: Int): Bitmap? {
        val finalUrl = url ?: return null
        return loadBitmapUseCase.loadBitmap(finalUrl, notificationCoverSize)
    }
}
