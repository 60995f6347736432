/*
 * Builds the album load stream for a profile, always starting with Loading.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

fun MusicOfflineRepositoryImpl.albumsFlow(profile: Profile?) = flow<LoadEvent<List<Album>>> {
    emit(LoadEvent.Loading)
    // Without a profile, the flow ends after one empty-list success, so the service is never
    // queried.
    profile ?: run {
        emitAll(flowOf(LoadEvent.Success(listOf<Album>())))
        return@flow
    }

    emitAll(
        AlbumListLoadEventFlow(musicService.getAlbums(profile.id))
    )
}
