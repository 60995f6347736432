/*
 * Maps the player's PlaybackConfig to a ReAccessMediaDB row and maps that row back to a
 * ReAccessMedia. On the way out, private helpers pull Deezer-only details from MediaPlayerPlayable
 * and return null or empty for the CBC variants. They also flatten the
 * DeezerPaginationPlayableContext into an enum name, an id, an order flag and a page size. On the
 * way back, toPaginationContext rebuilds the context from those columns by comparing the stored
 * type text with enum names. The start time goes from Duration to milliseconds and back.
 */
package de.elletec.plus.framework.ds.room.reaccess

import de.elletec.plus.entities.ReAccessMedia
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.deezer.entities.DeezerPaginationPlayableContext
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerPlayableType

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Returns the paging context only for Deezer playables, so every helper built on it yields null
 * for CBC audio and video.
 */
private fun MediaPlayerPlayable.getDeezerContext(): DeezerPaginationPlayableContext? {
    if (this is MediaPlayerPlayable.Deezer) {
        return playingContext
    }

    return null
}

/**
 * Example: a Deezer playable with Playlist("p1", orderDescending = true) and a start time of 1.5 s
 * gives type "PLAYLIST", id "p1", orderDescending true, pageSize null and startAtTime 1500. A
 * Deezer playable with an empty queue makes getMediaType throw NoSuchElementException.
 */
fun MediaPlayer.PlaybackConfig.toReAccessMediaDB(
    profileId: String?,
): ReAccessMediaDB =
    ReAccessMediaDB(
        profileId = profileId,
        mediaPlayerPlayableType = mediaPlayerPlayable.getPlayableType().name,
        queue = mediaPlayerPlayable.getTrackIds(),
        mediaType = getMediaType(mediaPlayerPlayable),
        containerId = getTrackContextId(mediaPlayerPlayable),
        hasNextPage = mediaPlayerPlayable.getDeezerOrderDescending(),
        deezerPaginationPlayableContextType = mediaPlayerPlayable.getDeezerContextType()?.name,
        deezerPaginationPlayableContextId = mediaPlayerPlayable.getDeezerContextId(),
        orderDescending = mediaPlayerPlayable.getPlaylistOrderDescending(),
        pageSize = mediaPlayerPlayable.getOfflinePlaylistSize(),
        headless = headless,
        startPlayback = startPlayback,
        isFlow = isFlow,
        flowConfigId = flowConfigId,
        initialIndex = initialIndex,
        shuffleMode = shuffleMode,
        startAtTime = startAtTime?.inWholeMilliseconds,
        isOffline = isOffline,
    )

/**
 * Rebuilding needs a non-null id. Playlist also needs orderDescending, and OfflinePlaylist needs
 * pageSize. Example: type "PLAYLIST" with a null orderDescending matches no branch and yields
 * Undefined.
 */
private fun ReAccessMediaDB.toPaginationContext(): DeezerPaginationPlayableContext {
    if (this.deezerPaginationPlayableContextId != null) {
        // Enum toString is not overridden here, so it equals the name that was stored with .name.
        return if (deezerPaginationPlayableContextType == DeezerPaginationPlayableContextTypeEnum.PLAYLIST.toString() && orderDescending != null) {
            DeezerPaginationPlayableContext.Playlist(
                playlistId = deezerPaginationPlayableContextId,
                orderDescending = orderDescending,
            )
        } else if (deezerPaginationPlayableContextType == DeezerPaginationPlayableContextTypeEnum.OFFLINEPLAYLIST.toString() && pageSize != null) {
            DeezerPaginationPlayableContext.OfflinePlaylist(
                playlistId = deezerPaginationPlayableContextId,
                pageSize = pageSize,
            )
        } else if (deezerPaginationPlayableContextType == DeezerPaginationPlayableContextTypeEnum.ALBUM.toString()) {
            DeezerPaginationPlayableContext.Album(
                albumId = deezerPaginationPlayableContextId,
            )
        } else if (deezerPaginationPlayableContextType == DeezerPaginationPlayableContextTypeEnum.SMARTPLAYLIST.toString()) {
            DeezerPaginationPlayableContext.SmartPlaylist(
                smartPlaylistId = deezerPaginationPlayableContextId,
            )
        } else {
            // A stored "UNDEFINED" or any unknown type text ends here.
            return DeezerPaginationPlayableContext.Undefined
        }
    }

    // Rows from CBC playables or from an Undefined context have a null id, so they always come
    // back as Undefined.
    return DeezerPaginationPlayableContext.Undefined
}

/**
 * Null for non-Deezer playables and for the Undefined context, which is what makes those rows
 * restore as Undefined.
 */
private fun MediaPlayerPlayable.getDeezerContextId(): String? =
    getDeezerContext()?.let { playingContext ->
        when (playingContext) {
            is DeezerPaginationPlayableContext.Playlist -> playingContext.playlistId
            is DeezerPaginationPlayableContext.Album -> playingContext.albumId
            is DeezerPaginationPlayableContext.SmartPlaylist -> playingContext.smartPlaylistId
            is DeezerPaginationPlayableContext.OfflinePlaylist -> playingContext.playlistId
            is DeezerPaginationPlayableContext.Undefined -> null
        }
    }

/**
 * Filled only for Playlist, matching the Playlist branch that needs it when restoring.
 */
private fun MediaPlayerPlayable.getPlaylistOrderDescending(): Boolean? =
    getDeezerContext()?.let { playingContext ->
        when (playingContext) {
            is DeezerPaginationPlayableContext.Playlist -> playingContext.orderDescending
            else -> null
        }
    }

/**
 * Filled only for OfflinePlaylist, matching the OfflinePlaylist branch that needs it when
 * restoring.
 */
private fun MediaPlayerPlayable.getOfflinePlaylistSize(): Int? =
    getDeezerContext()?.let { playingContext ->
        when (playingContext) {
            is DeezerPaginationPlayableContext.OfflinePlaylist -> playingContext.pageSize
            else -> null
        }
    }

/**
 * Yields UNDEFINED for an Undefined context but null for non-Deezer playables; both restore as
 * Undefined because their id is null.
 */
private fun MediaPlayerPlayable.getDeezerContextType(): DeezerPaginationPlayableContextTypeEnum? =
    getDeezerContext()?.let { playingContext ->
        when (playingContext) {
            is DeezerPaginationPlayableContext.Playlist -> {
                DeezerPaginationPlayableContextTypeEnum.PLAYLIST
            }

            is DeezerPaginationPlayableContext.Album -> {
                DeezerPaginationPlayableContextTypeEnum.ALBUM
            }

            is DeezerPaginationPlayableContext.SmartPlaylist -> {
                DeezerPaginationPlayableContextTypeEnum.SMARTPLAYLIST
            }

            is DeezerPaginationPlayableContext.OfflinePlaylist -> {
                DeezerPaginationPlayableContextTypeEnum.OFFLINEPLAYLIST
            }

            is DeezerPaginationPlayableContext.Undefined -> DeezerPaginationPlayableContextTypeEnum.UNDEFINED
        }
    }

/**
 * Returns the Deezer playable's hasNextPage value, which fills the hasNextPage column; it is null
 * for other playables.
 */
private fun MediaPlayerPlayable.getDeezerOrderDescending(): Boolean? =
    if (this is MediaPlayerPlayable.Deezer) {
        this.hasNextPage
    } else {
        null
    }

/**
 * The when has no else branch, so a new MediaPlayerPlayable variant needs a case here.
 */
private fun MediaPlayerPlayable.getPlayableType(): MediaPlayerPlayableType =
    when (this) {
        is MediaPlayerPlayable.Deezer -> MediaPlayerPlayableType.DEEZER
        is MediaPlayerPlayable.CbcAudio -> MediaPlayerPlayableType.CBCAUDIO
        is MediaPlayerPlayable.CbcVideo -> MediaPlayerPlayableType.CBCVIDEO
    }

/**
 * Track ids come out in queue order; CBC playables store an empty queue.
 */
private fun MediaPlayerPlayable.getTrackIds(): List<String> {
    if (this is MediaPlayerPlayable.Deezer) {
        return this.queue.map { it.id }
    }

    return emptyList()
}

/**
 * mediaPlayerPlayableType stays as the stored text. startAtTime turns back into a Duration, for
 * example 1500 becomes 1.5 s, and null stays null.
 */
fun ReAccessMediaDB.toReAccessMedia(): ReAccessMedia =
    ReAccessMedia(
        profileId = profileId,
        mediaPlayerPlayableType = this.mediaPlayerPlayableType,
        queue = this.queue,
        mediaType = this.mediaType,
        containerId = this.containerId,
        hasNextPage = this.hasNextPage,
        deezerPaginationPlayableContext = this.toPaginationContext(),
        headless = this.headless,
        startPlayback = this.startPlayback,
        isFlow = this.isFlow,
        flowConfigId = this.flowConfigId,
        initialIndex = this.initialIndex,
        shuffleMode = this.shuffleMode,
        startAtTime = this.startAtTime?.toDuration(DurationUnit.MILLISECONDS),
        isOffline = this.isOffline,
    )

fun getMediaType(mediaPlayerPlayable: MediaPlayerPlayable): MediaType? {
    if (mediaPlayerPlayable is MediaPlayerPlayable.Deezer) {
        // Uses the first queued track's context; a null context gives null, and an empty queue
        // throws.
        val deezerTrackContext = mediaPlayerPlayable.queue.first().context
        return deezerTrackContext?.type
    }

    return null
}

fun getTrackContextId(mediaPlayerPlayable: MediaPlayerPlayable): String? {
    if (mediaPlayerPlayable is MediaPlayerPlayable.Deezer) {
        // Same lookup as getMediaType, but it returns the context id, which becomes containerId.
        val deezerTrackContext = mediaPlayerPlayable.queue.first().context
        return deezerTrackContext?.id
    }

    return null
}
