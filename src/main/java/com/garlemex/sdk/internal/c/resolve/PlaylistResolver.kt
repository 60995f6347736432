package com.garlemex.sdk.internal.c.resolve

import com.garlemex.sdk.internal.core.concurrent.mapList
import com.garlemex.sdk.internal.loaders.query.QueryExecutor
import com.garlemex.sdk.internal.playable.order.Playlist
import com.garlemex.sdk.internal.playable.RawReadableTrackCandidate
import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.internal.track.RawTrack
import com.garlemex.sdk.player.model.PlaylistDeezerPlayable
import java.util.concurrent.FutureTask

/**
 * Resolver for [PlaylistDeezerPlayable].
 */
internal class PlaylistResolver(private val playlistService: QueryExecutor,
                       private val mapper: (PlaylistDeezerPlayable) -> Playlist):
    PlayableResolver<PlaylistDeezerPlayable, List<ReadableTrackCandidate<RawTrack>>> {

    /**
     * Maps the playable to a Playlist query and runs it. The callback gets a task that turns each
     * loaded track into a RawReadableTrackCandidate, so callers never see raw tracks.
     */
    override fun resolve(playable: PlaylistDeezerPlayable, callback: (FutureTask<*>) -> FutureTask<*>): FutureTask<*> =
        playlistService.execute(mapper(playable)) { task ->
        // wrap each loaded track into a readable track candidate
        @Suppress("UNCHECKED_CAST")
        callback((task as FutureTask<Iterable<RawTrack>>).mapList { RawReadableTrackCandidate(it) })
    }!!

}
