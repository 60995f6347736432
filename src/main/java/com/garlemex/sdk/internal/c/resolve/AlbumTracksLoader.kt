package com.garlemex.sdk.internal.c.resolve

import com.garlemex.sdk.internal.core.concurrent.mapList
import com.garlemex.sdk.internal.async2.AsyncLoader
import com.garlemex.sdk.internal.track.RawTrack
import com.garlemex.sdk.internal.playable.RawReadableTrackCandidate
import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.player.model.AlbumDeezerPlayable
import java.util.concurrent.FutureTask

/**
 * A [PlayableResolver] implementation for loading the tracks of an album.
 *
 * This resolver fetches a list of tracks for a given album.
 *
 * @property albumService The service responsible for providing the album data.
 */
internal class AlbumTracksLoader(
    private val albumService: AsyncLoader
) : PlayableResolver<AlbumDeezerPlayable, List<ReadableTrackCandidate<RawTrack>>> {
    /**
     * Loads the album by its id; the callback gets the loaded list mapped into candidates, and the
     * loader's own task is what gets returned.
     */
    override fun resolve(
        playable: AlbumDeezerPlayable,
        callback: (FutureTask<*>) -> FutureTask<*>
    ): FutureTask<*> =
        albumService.load(playable.id) {
            callback(
                (it as FutureTask<Iterable<RawTrack>>).mapList {
                    // Each track becomes a candidate without media rights.
                    RawReadableTrackCandidate(it)
                }
            )
        }

}
