/*
 * Builds a flow of a profile's playlists as load events: Loading comes first, then the emissions
 * of AllPlaylistsMapFlow over the repository's observeTracks flow.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal fun allPlaylistsFlow(
    profile: Profile?,
    repository: MusicOfflineRepositoryImpl,
): Flow<LoadEvent<List<Playlist>>> = flow {
    emit(LoadEvent.Loading)
    // With no profile, one empty Success follows Loading and the flow completes, so the caller
    // still sees the load end.
    emitAll(
        if (profile == null) flowOf(LoadEvent.Success(emptyList<Playlist>()))
        else AllPlaylistsMapFlow(repository.offlineRepository.observeTracks(profile.id)),
    )
}
