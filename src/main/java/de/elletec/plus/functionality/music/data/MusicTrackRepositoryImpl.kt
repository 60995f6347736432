/*
 * Serves track data for the music feature, mostly by passing Deezer GraphQL flows through
 * unchanged. fetchTrack alone follows connectivity: while online it streams the remote track,
 * while offline it reads the local store, and each connectivity change restarts the lookup.
 * fetchTrackMix uses the same mix query as fetchTrackCredits but maps its raw data into a
 * TrackMix.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import de.elletec.plus.functionality.music.abstractions.MusicTrackRepository
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackMix
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetTrackMixQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapTrackMix
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource
import de.elletec.plus.interactor.datasources.LocalMusicDatasource
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject

@Singleton
class MusicTrackRepositoryImpl @Inject constructor(
    private val connectivityStateProvider: ConnectivityStateProvider,
    private val dataSource: DeezerGraphQlDataSource,
    private val localDataSource: LocalMusicDatasource
) : MusicTrackRepository {

    /**
     * Returns the raw mix query events, unlike fetchTrackMix, which maps them.
     */
    override fun fetchTrackCredits(trackId: String) =
        dataSource.getTrackMix(trackId)

    override fun fetchTrackDetails(trackId: String) =
        dataSource.getTrackLyrics(trackId)

    override fun fetchTracks(trackIds: List<String>) =
        dataSource.getTracks(trackIds)

    /**
     * flatMapLatest cancels the running branch on each connectivity emission, so going offline
     * stops the remote request and coming back online drops the local observer. Offline,
     * mapNotNull drops an empty local result, so nothing is emitted until the track is stored, and
     * that branch only ever emits Success.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun fetchTrack(trackId: String): Flow<LoadEvent<Track>> =
        connectivityStateProvider.isConnected().flatMapLatest { isOnline ->
            if (isOnline) {
                dataSource.getTrack(trackId)
            } else {
                // Offline: serve the locally stored track
                localDataSource.observeTracks(listOf(trackId), null).mapNotNull { it.firstOrNull() }.map { LoadEvent.Success(it) }
            }
        }

    /**
     * Remote only; a response without the track gives no event.
     */
    override fun fetchTrackMix(trackId: String): Flow<LoadEvent<TrackMix>> =
        dataSource.getTrackMix(trackId).mapNotNull { event ->
            when (event) {
                is LoadEvent.Success<*> -> (event.data as GetTrackMixQuery.Data).mapTrackMix(trackId)?.let { LoadEvent.Success(it) }
                is LoadEvent.Error -> event
                else -> LoadEvent.Loading
            }
        }
}
