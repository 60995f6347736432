package com.garlemex.sdk.internal.c.resolve

import com.garlemex.sdk.internal.core.concurrent.mapList
import com.garlemex.sdk.internal.provider.TaskSource
import com.garlemex.sdk.internal.track.RawTrack
import com.garlemex.sdk.internal.playable.RawReadableTrackCandidate
import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.player.model.FavoriteTracksDeezerPlayable
import java.util.concurrent.FutureTask

/**
 * A [PlayableResolver] implementation for loading the favorite tracks.
 *
 * This resolver fetches a list of tracks marked as favorite. It uses a [TaskSource]
 * to retrieve the favorite tracks from `favoriteTracksService`.
 *
 * @property favoriteTracksService The service responsible for providing the list of favorite tracks.
 */
internal class FavoriteTracksLoader(
    private val favoriteTracksService: TaskSource

) : PlayableResolver<FavoriteTracksDeezerPlayable, List<ReadableTrackCandidate<RawTrack>>> {

    /**
     * The playable is never read: favorites load without an id, so every
     * FavoriteTracksDeezerPlayable resolves to the same list.
     */
    override fun resolve(
        playable: FavoriteTracksDeezerPlayable,
        callback: (FutureTask<*>) -> FutureTask<*>
    ): FutureTask<*> =
        favoriteTracksService.load {
            callback(
                (it as FutureTask<Iterable<RawTrack>>).mapList {
                    // Wrapped without media rights, the same as album tracks.
                    RawReadableTrackCandidate(it)
                }
            )
        }

}
