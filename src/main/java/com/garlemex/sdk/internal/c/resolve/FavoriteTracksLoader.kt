package com.garlemex.sdk.internal.c.resolve

import com.garlemex.sdk.internal.core.concurrent.mapList
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.track.RawTrack
import com.garlemex.sdk.internal.playable.RawReadableTrackCandidate
import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.player.model.FavoriteTracksDeezerPlayable
import java.util.concurrent.FutureTask

/**
 * A [PlayableResolver] implementation for loading the favorite tracks.
 *
 * This resolver fetches a list of tracks marked as favorite. It uses a [TaskProvider]
 * to retrieve the favorite tracks from `favoriteTracksService`.
 *
 * @property favoriteTracksService The service responsible for providing the list of favorite tracks.
 */
internal class FavoriteTracksLoader(
    private val favoriteTracksService: TaskProvider<Iterable<RawTrack>>

) : PlayableResolver<FavoriteTracksDeezerPlayable, List<ReadableTrackCandidate<RawTrack>>> {

    /**
     * The playable is never read: favorites load without an id, so every
     * FavoriteTracksDeezerPlayable resolves to the same list.
     */
    override fun resolve(
        playable: FavoriteTracksDeezerPlayable,
        callback: (FutureTask<*>) -> FutureTask<*>
    ): FutureTask<*> =
        favoriteTracksService.createTask<Any?> {
            callback(
                it.mapList {
                    // Wrapped without media rights, the same as album tracks.
                    RawReadableTrackCandidate(it)
                }
            )
        }

}
