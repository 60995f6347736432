package com.garlemex.sdk.internal.c.resolve

import com.garlemex.sdk.internal.core.concurrent.mapList
import com.garlemex.sdk.internal.deferred.DeferredLoader
import com.garlemex.sdk.internal.track.RawTrack
import com.garlemex.sdk.internal.track.RawTrackWithMediaRights
import com.garlemex.sdk.internal.playable.RawReadableTrackCandidate
import com.garlemex.sdk.internal.playable.ReadableTrackCandidateWithMediaRights
import com.garlemex.sdk.player.model.ArtistTopTracksDeezerPlayable
import java.util.concurrent.FutureTask

/**
 * A [PlayableResolver] implementation for loading the top tracks of an artist.
 *
 * This resolver retrieves a list of tracks associated with a specific artist. It uses a [DeferredLoader]
 * to fetch the artist's top tracks from the specified [artistTopTracksService].
 *
 * @property artistTopTracksService The service responsible for providing the artist's top tracks.
 */
internal class ArtistTopTracksLoader(
    private val artistTopTracksService: DeferredLoader
) : PlayableResolver<ArtistTopTracksDeezerPlayable, List<ReadableTrackCandidateWithMediaRights<RawTrack>>> {

    /**
     * Each loaded item holds both a raw track and its media rights, and both are kept on the
     * candidate, unlike the album and favorite loaders.
     */
    override fun resolve(
        playable: ArtistTopTracksDeezerPlayable,
        callback: (FutureTask<*>) -> FutureTask<*>
    ): FutureTask<*> =
        artistTopTracksService.load(playable.id) {
            // The callback gets the mapped list, so later steps only see candidates paired with
            // their rights.
            callback(
                (it as FutureTask<Iterable<RawTrackWithMediaRights>>).mapList { rightTracks ->
                    ReadableTrackCandidateWithMediaRights(
                        candidate = RawReadableTrackCandidate(rightTracks.rawTrack),
                        rightTracks.mediaRights
                    )
                }
            )
        }

}
