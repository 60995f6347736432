/*
 * Derives the context type that a playback request belongs to from the concrete playable class. A
 * single track reuses the type already stored in its own playing context, while list-like
 * playables get a fixed type per class, and TrackList and InfiniteTrackList both count as plain
 * TRACK. Any other playable subtype throws UnsupportedDeezerPlayableException, so a new playable
 * class needs a branch here and in PlayableIdResolver. invoke forwards to toContextType, so the
 * mapper fits a plain function slot such as the type mapper that PlayingContextMapper takes.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.player.exception.UnsupportedDeezerPlayableException
import com.garlemex.sdk.player.model.AlbumDeezerPlayable
import com.garlemex.sdk.player.model.ArtistTopTracksDeezerPlayable
import com.garlemex.sdk.player.model.DeezerPlayable
import com.garlemex.sdk.player.model.FavoriteTracksDeezerPlayable
import com.garlemex.sdk.player.model.FlowConfigDeezerPlayable
import com.garlemex.sdk.player.model.FlowDeezerPlayable
import com.garlemex.sdk.player.model.InfiniteTrackListDeezerPlayable
import com.garlemex.sdk.player.model.PlaylistDeezerPlayable
import com.garlemex.sdk.player.model.SmartTrackListDeezerPlayable
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import com.garlemex.sdk.player.model.TrackListDeezerPlayable
import com.garlemex.sdk.player.model.context.DeezerContextType

/**
 * Converts a playable to a context type.
 */
internal class PlayableContextMapper : Function1<DeezerPlayable, DeezerContextType> {

    /**
     * Exceptions thrown by toContextType reach the caller unchanged.
     */
    override fun invoke(p1: DeezerPlayable): DeezerContextType {
        return toContextType(p1)
    }

    /**
     * Converts the given [playable] to a [DeezerContextType].
     *
     * @throws UnsupportedDeezerPlayableException
     */
    fun toContextType(playable: DeezerPlayable) = when (playable) {
        is TrackDeezerPlayable -> playable.playingContext.contextType
        is TrackListDeezerPlayable, is InfiniteTrackListDeezerPlayable -> DeezerContextType.TRACK
        is FavoriteTracksDeezerPlayable -> DeezerContextType.FAVORITE_TRACKS
        is PlaylistDeezerPlayable -> DeezerContextType.PLAYLIST
        is AlbumDeezerPlayable -> DeezerContextType.ALBUM
        is ArtistTopTracksDeezerPlayable -> DeezerContextType.ARTIST
        is FlowConfigDeezerPlayable -> DeezerContextType.FLOW_CONFIG
        is FlowDeezerPlayable -> DeezerContextType.FLOW
        is SmartTrackListDeezerPlayable -> DeezerContextType.SMART_TRACKLIST
        else -> throw UnsupportedDeezerPlayableException(playable)
    }
}
