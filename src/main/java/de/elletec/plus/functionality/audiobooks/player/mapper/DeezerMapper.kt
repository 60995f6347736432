/*
 * Converts a DeezerAudiobook into a Deezer playable. toAlbum builds one Album from the audiobook,
 * toTrack turns each chapter into a Track that points back to that album, and toPlayable reduces
 * those tracks to RawTracks for the queue. The playing context uses the album id, which is the
 * audiobook's deezerId, so the context and every queued track refer to the same id. Many Album and
 * TrackMedia fields get fixed values instead of source data.
 */
package de.elletec.plus.functionality.audiobooks.player.mapper

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.audiobooks.player.model.DeezerAudiobook
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Date
import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.music.entities.TrackMedia
import de.elletec.plus.functionality.music.entities.TrackRights
import de.elletec.plus.functionality.music.entities.TrackToken
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.deezer.entities.DeezerPaginationPlayableContext
import javax.inject.Inject

class DeezerMapper @Inject constructor() {
    /**
     * Only the id, title and pictures come from the audiobook. Duration and tracksCount are 0,
     * releaseDate and type are empty, and there are no artists. The small, medium and large
     * pictures read the "teaser", "heroTeaser" and "fullscreenPlayer" covers, and any missing key
     * gives null.
     */
    private fun toAlbum(audiobook: DeezerAudiobook): Album {
        return Album(
            id = audiobook.deezerId,
            title = audiobook.title,
            duration = 0,
            artists = emptyList(),
            releaseDate = "",
            recordLabel = null,
            isFavorite = false,
            pictures = MusicPictures(
                small = audiobook.coverImages["teaser"]?.url,
                medium = audiobook.coverImages["heroTeaser"]?.url,
                large = audiobook.coverImages["fullscreenPlayer"]?.url,
            ),
            tracksCount = 0,
            type = "",
        )
    }

    private fun toTrack(
        chapter: DeezerAudiobook.DeezerChapter,
        album: Album,
    ): Track {
        // A null chapter duration becomes 0, and other durations keep whole seconds. trackNumber
        // is the chapter index, and the context id is the album id.
        return Track(
            id = chapter.deezerId,
            title = chapter.title,
            duration = chapter.duration?.inWholeSeconds?.toInt() ?: 0,
            trackNumber = chapter.index,
            isExplicit = false,
            album = album,
            media = chapter.deezerMediaId?.let {
                // Media exists only when the chapter has a deezerMediaId. Without one, media is
                // null and the RawTrack built in toPlayable gets a null media id. The token is
                // empty and its expiry is a default Date.
                TrackMedia(
                    id = it,
                    version = "",
                    trackToken = TrackToken(
                        token = "",
                        expire = Date(),
                    ),
                    gain = null,
                    bpm = null,
                    rights = TrackRights(
                        streamAds = false,
                        streamSub = true,
                    ),
                )
            },
            context = TrackContext(
                id = album.id,
                type = MediaType.AUDIOBOOK,
            ),
        )
    }

    fun toPlayable(
        audiobook: DeezerAudiobook,
    ): MediaPlayerPlayable.Deezer {
        val album = toAlbum(audiobook = audiobook)
        return MediaPlayerPlayable.Deezer(
            playingContext = DeezerPaginationPlayableContext.Album(
                album.id,
            ),
            queue = audiobook.deezerChapters.map {
                // Each full Track is built and then cut down. Only its id, media id and context
                // reach the queue, so the title, duration and album are dropped.
                toTrack(
                    it,
                    album,
                )
            }.map { RawTrack(it.id, it.media?.id, it.context) },
        )
    }
}
