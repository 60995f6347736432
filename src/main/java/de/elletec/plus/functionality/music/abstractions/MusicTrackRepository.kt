package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.functionality.music.entities.Lyrics
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackMix
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Provides track data.
 */
interface MusicTrackRepository {

    /**
     * Fetches a track by its ID.
     *
     * @param trackId The ID of the track.
     */
    fun fetchTrack(trackId: String): Flow<LoadEvent<Track>>

    /**
     * Fetches many tracks by their IDs.
     *
     * @param trackIds The IDs of the tracks.
     */
    fun fetchTracks(trackIds: List<String>): Flow<LoadEvent<List<Track>>>

    /**
     * Fetches details for a single track by its ID.
     *
     * @param trackId The ID of the track.
     */
    fun fetchTrackDetails(trackId: String): Flow<LoadEvent<Lyrics?>>

    /**
     * Fetches credits for a single track by its ID.
     *
     * @param trackId The ID of the track.
     */
    fun fetchTrackCredits(trackId: String): Flow<*>

    /**
     * Fetches a track together with its related tracks (the track's mix).
     *
     * @param trackId The ID of the track.
     */
    fun fetchTrackMix(trackId: String): Flow<LoadEvent<TrackMix>>
}
