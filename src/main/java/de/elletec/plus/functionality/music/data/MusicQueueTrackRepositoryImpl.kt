package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import de.elletec.plus.functionality.music.abstractions.MusicQueueTrackRepository
import de.elletec.plus.functionality.music.entities.QueueTrack
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource
import de.elletec.plus.interactor.datasources.LocalMusicDatasource
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import javax.inject.Inject

@Singleton
class MusicQueueTrackRepositoryImpl @Inject constructor(
    private val connectivityStateProvider: ConnectivityStateProvider,
    private val dataSource: DeezerGraphQlDataSource,
    private val localDataSource: LocalMusicDatasource
) : MusicQueueTrackRepository {

    /**
     * Each connectivity change cancels the previous source via flatMapLatest, so the queue
     * switches between remote and local data while collected. The offline branch only emits
     * Success; a track without an album gets an empty coverUrl and a null album.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun fetchQueueTracks(trackIds: List<String>): Flow<LoadEvent<List<QueueTrack>>> =
        connectivityStateProvider.isConnected().flatMapLatest { isOnline ->
            if (isOnline) {
                // Remote load events, including loading and error states, pass through unchanged.
                dataSource.getQueueTracks(trackIds)
            } else {
                // Offline: build the queue from locally stored tracks
                localDataSource.observeTracks(trackIds, null)
                    .map { tracks ->
                        LoadEvent.Success(
                            tracks.map { track ->
                                QueueTrack(
                                    id = track.id,
                                    title = track.title,
                                    artist = track.artists.map { it.name },
                                    coverUrl = track.album?.pictures?.small.orEmpty(),
                                    duration = track.duration,
                                    album = track.album?.title
                                )
                            }
                        )
                    }
            }
        }
}
